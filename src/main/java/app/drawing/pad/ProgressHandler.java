package app.drawing.pad;

import android.os.Handler;
import android.os.Message;

public class ProgressHandler extends Handler {

  public final DrawingPad host;

  public ProgressHandler(DrawingPad host) {
    super();
    this.host = host;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Reaching 100 or more clears animating, so PreviewAnimatorListener cancels the animation on
    // its next repeat.
    if (msg.arg1 >= 100 && host.animating) {
      host.animating = false; // disable animating
    }

    if (msg.arg1 > 100) {
      msg.arg1 = 100; // clamp to 100
    }

    host.savingText.setText(msg.arg1 + "%");
  }
}
