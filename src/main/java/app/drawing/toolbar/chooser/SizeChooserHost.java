package app.drawing.toolbar.chooser;

/**
 * Takes the size StrokeSizeChooser commits; it casts its host to PenSizeCallback.
 */
public interface SizeChooserHost {
    void onPenSizeChanged(int size);
}
