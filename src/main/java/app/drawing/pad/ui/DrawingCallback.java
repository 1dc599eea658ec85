package app.drawing.pad.ui;

/**
 * Receives the toolbar's results; callers cast it to its implementation.
 */

public interface DrawingCallback {
    void onPenColorChanged(int index, int paletteColor);
}
