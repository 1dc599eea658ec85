/*
 * When the panel fade from ShowPanelHandler starts, makes the toolbar visible and sets its alpha
 * to 1, reaching the toolbar through the handler's owner.
 */
package app.drawing.pad.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowPanelAnimatorAdapter extends AnimatorListenerAdapter {
  public final ShowPanelHandler owner;

  public ShowPanelAnimatorAdapter(ShowPanelHandler owner) {
    this.owner = owner;
  }

  @Override public void onAnimationStart(Animator animation) {
    owner.owner.toolbar.setVisibility(View.VISIBLE);
    owner.owner.toolbar.setAlpha(1.f);
  }
}
