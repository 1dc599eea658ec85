package app.export;

import app.model2.ImageSource;

/**
 * Receives a background picked for the drawing pad (a cropped image or an animated one).
 */
public interface BackgroundSelectionListener {
    void onBackgroundSelected(ImageSource background);
}
