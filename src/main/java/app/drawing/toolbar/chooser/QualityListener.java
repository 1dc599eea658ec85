package app.drawing.toolbar.chooser;

/**
 * Takes the quality ExportQualityChooser reports; it casts it to TextCallback.
 */
public interface QualityListener {
    void onTextSubmitted(String text);
}
