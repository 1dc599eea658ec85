/*
 * Re-enables the toolbar's gallery buttons when the gallery picker fade-in started by
 * FadeInHandler ends. It ignores start and repeat events and reaches the toolbar through the
 * owning handler.
 */
package app.drawing.pad.ui;

import android.animation.Animator;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class FadeInAnimatorListener implements Animator.AnimatorListener {

  public final FadeInHandler owner;

  public FadeInAnimatorListener(FadeInHandler owner) {
    this.owner = owner;
  }

  @Override public void onAnimationStart(Animator animation) {

  }

  @Override public void onAnimationEnd(Animator animation) {
    ToolbarView.setGalleryButtonsEnabled(owner.toolbar, true);
  }

  @Override public void onAnimationCancel(Animator animation) {

  }

  @Override public void onAnimationRepeat(Animator animation) {

  }
}
