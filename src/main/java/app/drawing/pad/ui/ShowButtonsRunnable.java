/*
 * Brings back the controller layout and the stroke progress bar by making both visible and fading
 * each to alpha 1 over 200 ms.
 */
package app.drawing.pad.ui;

import android.view.View;

import app.animation.EaseInOutInterpolator;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class ShowButtonsRunnable implements Runnable {

  public final ToolbarView toolbar;

  public ShowButtonsRunnable(ToolbarView toolbar) {
    this.toolbar = toolbar;
  }

  @Override public void run() {
    ToolbarView.getControllerLayout(toolbar).setVisibility(View.VISIBLE);
    ToolbarView.getStrokeProgressBar(toolbar).setVisibility(View.VISIBLE);
    // Only the controller fade carries the listener, so the controller is enabled when its own
    // animation ends, whatever the progress bar's fade is doing.
    ToolbarView.getControllerLayout(toolbar).animate()
        .alpha(1.f)
        .setDuration(200)
        .setInterpolator(new EaseInOutInterpolator())
        .setListener(new ShowButtonsAnimatorListener(this));
    ToolbarView.getStrokeProgressBar(toolbar).animate()
        .alpha(1.f)
        .setDuration(200)
        .setInterpolator(new EaseInOutInterpolator());
  }
}
