/*
 * Concrete pad that holds the avatar storage, screen navigator and sample manager. File paths are
 * decoded and shown directly. URIs go to the navigator together with the export screen. After a
 * save, the toolbar returns and the saved path is pushed onward.
 */
package app.drawing.pad;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import app.base.ScreenNavigator;
import app.drawing.DrawingSettings;
import app.drawing.pad.ui.ToolbarManager;
import app.export.LiveDrawingScreen;
import app.files.GifDecoder;
import app.model2.ImageSource;
import app.sample.SampleManager;
import app.storage.AvatarStorage;
import ui.palette.PalettePicker;

public class DrawingPadImpl extends DrawingPad {

  public LiveDrawingScreen imageLoader;
  /**
   * The DrawingPad constructor assigns this before this class's constructor body runs.
   */
  public AvatarStorage imageStore;
  public ScreenNavigator imagePicker;
  public SampleManager fileHelper;

  public DrawingPadImpl(Activity activity, FrameLayout container,
      DrawingSettings settings, PalettePicker palette,
      LiveDrawingScreen imageLoader, ScreenNavigator imagePicker) {
    super(activity, container, settings, palette);
    this.imageLoader = imageLoader;
    this.imagePicker = imagePicker;
    fileHelper = new SampleManager(activity);
  }

  @Override
  public void loadImageFile(String imageUri) {
    // showPageImages ignores the result unless it is a type 2 sequence.
    ImageSource sequence = GifDecoder.decode(imageUri);
    showPageImages(sequence);
  }

  @Override
  public void loadImageUri(String imageUri, int getXY) {
    // Nothing is decoded here; the navigator receives the parsed URI along with imageLoader.
    imagePicker.pushUri(imageLoader, Uri.parse(imageUri));
  }

  @Override
  public void onFileSaved(String filePath) {
    // Redraws the strokes, reloads the collection image, then shows and enables the toolbar
    // outside drawing mode before handing on the saved path.
    drawingController.redrawStrokes();
    ToolbarManager manager = toolbar;
    manager.loadCollectionImage();
    manager.toolbar.setVisibility(View.VISIBLE);
    manager.toolbar.setEnabled(true);
    toolbar.toolbar.setOnDrawingMode(false);
    imagePicker.pushPath(filePath);
  }
}
