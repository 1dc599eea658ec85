/*
 * Enables the toolbar's controller only when the controller layout's fade-in from
 * ShowButtonsRunnable ends. Start, cancel and repeat events are ignored, and the toolbar is
 * reached through the owning runnable.
 */
package app.drawing.pad.ui;

import android.animation.Animator;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class ShowButtonsAnimatorListener implements Animator.AnimatorListener {

  public final ShowButtonsRunnable owner;

  public ShowButtonsAnimatorListener(ShowButtonsRunnable owner) {
    this.owner = owner;
  }

  @Override public void onAnimationStart(Animator animation) {

  }

  @Override public void onAnimationEnd(Animator animation) {
    ToolbarView.setControllerEnabled(owner.toolbar, true);
  }

  @Override public void onAnimationCancel(Animator animation) {

  }

  @Override public void onAnimationRepeat(Animator animation) {

  }
}
