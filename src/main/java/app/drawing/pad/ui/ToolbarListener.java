package app.drawing.pad.ui;

/**
 * Switches the picker row; ToolbarManager holds its DrawingModeController through this type.
 */
public interface ToolbarListener {
    void switchToDrawMode();

    void switchToShapeMode();

    void switchToTextMode();

    void resetMode(boolean quickHide);
}
