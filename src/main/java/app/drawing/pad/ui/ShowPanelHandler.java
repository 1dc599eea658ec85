/*
 * On a message with what equal to 1, sets the toolbar's alpha to 0 and animates it back to 1 over
 * 200 ms with no delay. An attached adapter makes the toolbar visible as the animation starts, and
 * other messages are ignored.
 */
package app.drawing.pad.ui;

import android.os.Handler;
import android.os.Message;

import app.animation.EaseInOutInterpolator;

public class ShowPanelHandler extends Handler {

  public final ToolbarManager owner;

  public ShowPanelHandler(ToolbarManager owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 1) {
      owner.toolbar.setAlpha(0.f);
      owner.toolbar.animate()
          .alpha(1.f)
          .setStartDelay(0)
          .setDuration(200)
          .setInterpolator(new EaseInOutInterpolator())
          .setListener(new ShowPanelAnimatorAdapter(this));
    }
  }
}
