/*
 * Declares no methods; StrokeColorChooser keeps one as its host and casts it to ActionCallback.
 */
package app.drawing.toolbar.chooser;

public interface ColorChooserHost {
}
