/*
 * Pushes a pen size from the size chooser into the owner. When a drawing callback is set, it also
 * passes the size to the drawing controller, the saved settings, the host's penSize field, the
 * host listener and the toolbar.
 */
package app.drawing.pad.ui;

import app.drawing.pad.PenColorCallback;
import app.drawing.toolbar.chooser.SizeChooserHost;

public class PenSizeCallback implements SizeChooserHost {
  public final ToolbarManager owner;

  public PenSizeCallback(ToolbarManager owner) {
    this.owner = owner;
  }

  @Override public void onPenSizeChanged(int size) {
    owner.scheduleHandlerMessage(100);
    owner.maxDuration = size;
    DrawingCallback listener = owner.drawingCallback;
    // With no drawing callback, only the scheduled message and maxDuration change. Otherwise the
    // callback must be a PenColorCallback or the cast throws.
    if (listener != null) {
      PenColorCallback callback = (PenColorCallback) listener;
      callback.host.drawingController.setStrokeSize(size);
      callback.host.settings.setPenSize(size);
      callback.host.penSize = size;
      if (callback.host.listener != null) {
        callback.host.listener.onSizeChanged(size);
      }
      owner.toolbar.setPenSize(size);
    }
  }
}
