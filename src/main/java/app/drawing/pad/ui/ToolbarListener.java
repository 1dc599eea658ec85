/*
 * Mode switches for draw, shape and text, plus resetMode with a quickHide flag.
 */
package app.drawing.pad.ui;

public interface ToolbarListener {
    void switchToDrawMode();

    void switchToShapeMode();

    void switchToTextMode();

    void resetMode(boolean quickHide);
}
