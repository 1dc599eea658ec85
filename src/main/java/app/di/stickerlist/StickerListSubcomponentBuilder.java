/*
 * Dagger subcomponent that injects PreviewFragment. Its nested builder lets dagger-android create
 * one for each fragment.
 */
package app.di.stickerlist;

import app.preview.PreviewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StickerListSubcomponentBuilder extends AndroidInjector<PreviewFragment> {

  @Subcomponent.Builder
  abstract class BuilderBase extends AndroidInjector.Builder<PreviewFragment> {
  }
}
