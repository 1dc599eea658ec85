package app.imagecrop.factory;

import app.export.LiveDrawingScreen;
import app.imagecrop.ImageCropFragment;

/**
 * Fixes the fragment's target type to LiveDrawingScreen for this factory.
 */
public interface CropFragmentFactory extends d.a.a_2<ImageCropFragment<LiveDrawingScreen>> {
  abstract class CropFragmentFactoryBase extends d.a.a_2.a_3<ImageCropFragment<LiveDrawingScreen>> {
  }
}
