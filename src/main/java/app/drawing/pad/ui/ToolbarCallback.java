/*
 * Callback that is handed an int code whenever the picker type changes.
 */
package app.drawing.pad.ui;

public interface ToolbarCallback {
    void onPickerTypeChanged(int type);
}
