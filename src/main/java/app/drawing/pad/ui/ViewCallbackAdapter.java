/*
 * Adapts ToolbarManager to the color picker dialog's selection listener by holding it as owner;
 * this class declares no methods of its own.
 */
package app.drawing.pad.ui;

import app.colorpicker.ColorPickerDialog;

public class ViewCallbackAdapter implements ColorPickerDialog.OnColorSelectedListener {

  public final ToolbarManager owner;

  public ViewCallbackAdapter(ToolbarManager owner) {
    this.owner = owner;
  }
}
