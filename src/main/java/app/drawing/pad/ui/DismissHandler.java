/*
 * Handler that asks the owning ToolbarManager to dismiss its chooser when a message with what
 * equal to 0 arrives; after the base handling it ignores every other message.
 */
package app.drawing.pad.ui;

import android.os.Handler;
import android.os.Message;

public class DismissHandler extends Handler {

  public final ToolbarManager owner;

  public DismissHandler(ToolbarManager owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 0) {
      owner.dismissChooser();
    }
  }
}
