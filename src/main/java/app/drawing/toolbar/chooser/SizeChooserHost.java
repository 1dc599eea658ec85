/*
 * Callback through which a chooser reports a newly chosen pen size.
 */
package app.drawing.toolbar.chooser;

public interface SizeChooserHost {
    void onPenSizeChanged(int size);
}
