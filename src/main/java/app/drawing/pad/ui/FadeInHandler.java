/*
 * On any message, makes the toolbar's gallery picker layout visible and fades its alpha to 1 over
 * 200 ms. The animation carries a listener that enables the gallery buttons when it ends.
 */
package app.drawing.pad.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.animation.EaseInOutInterpolator;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class FadeInHandler extends Handler {

  public final ToolbarView toolbar;

  public FadeInHandler(ToolbarView toolbar) {
    super();
    this.toolbar = toolbar;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // msg.what is not checked. If the layout's alpha is already 1 the fade has no visible effect,
    // but the end listener still enables the buttons.
    ToolbarView.getGalleryPickerLayout(toolbar).setVisibility(View.VISIBLE);
    ToolbarView.getGalleryPickerLayout(toolbar).animate()
        .alpha(1.f)
        .setDuration(200)
        .setInterpolator(new EaseInOutInterpolator())
        .setListener(new FadeInAnimatorListener(this));
  }
}
