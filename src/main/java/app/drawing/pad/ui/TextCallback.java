/*
 * Stores submitted text as the host's export quality setting, then schedules the owner's handler
 * message; it does nothing when no drawing callback is set.
 */
package app.drawing.pad.ui;

import app.drawing.pad.PenColorCallback;
import app.drawing.toolbar.chooser.QualityListener;

public class TextCallback implements QualityListener {

  public final ToolbarManager owner;

  public TextCallback(ToolbarManager owner) {
    this.owner = owner;
  }

  @Override public void onTextSubmitted(String text) {
    DrawingCallback listener = owner.drawingCallback;
    if (listener != null) {
      ((PenColorCallback) listener).host.settings.setExportQuality(text);
      owner.scheduleHandlerMessage(100);
    }
  }
}
