/*
 * Receives the chosen export quality, "high", "mid" or "mp4", from ExportQualityChooser.
 */
package app.drawing.toolbar.chooser;

public interface QualityListener {
    void onTextSubmitted(String text);
}
