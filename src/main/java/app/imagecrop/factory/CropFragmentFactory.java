/*
 * Dagger Android injector, with its builder, for an ImageCropFragment whose target type is
 * LiveDrawingScreen.
 */
package app.imagecrop.factory;

import app.export.LiveDrawingScreen;
import app.imagecrop.ImageCropFragment;

public interface CropFragmentFactory extends dagger.android.AndroidInjector<ImageCropFragment<LiveDrawingScreen>> {
  abstract class Builder extends dagger.android.AndroidInjector.Builder<ImageCropFragment<LiveDrawingScreen>> {
  }
}
