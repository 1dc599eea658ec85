/*
 * Dagger subcomponent that injects StickerFragment typed with LiveDrawingScreen. Its nested
 * builder lets dagger-android create one for each fragment instance.
 */
package app.di.gif;

import app.export.LiveDrawingScreen;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import sticker.view.StickerFragment;

@Subcomponent
public interface GifSubcomponentBuilder extends AndroidInjector<StickerFragment<LiveDrawingScreen>> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<StickerFragment<LiveDrawingScreen>> {}
}
