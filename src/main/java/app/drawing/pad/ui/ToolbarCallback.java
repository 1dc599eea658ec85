package app.drawing.pad.ui;

/**
 * Told when the picker row switches type; the type of ToolbarManager.callback.
 */
public interface ToolbarCallback {
    void onPickerTypeChanged(int type);
}
