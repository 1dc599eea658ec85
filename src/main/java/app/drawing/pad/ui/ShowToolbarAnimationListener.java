/*
 * Finishes the effect-type button's show animation by undoing what HideToolbarAnimationListener
 * and HideToolbarRunnable changed; start and repeat events are ignored.
 */
package app.drawing.pad.ui;

import android.view.View;
import android.view.animation.Animation;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class ShowToolbarAnimationListener implements Animation.AnimationListener {

  public final ShowToolbarRunnable owner;

  public ShowToolbarAnimationListener(ShowToolbarRunnable owner) {
    this.owner = owner;
  }

  @Override public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Restores the collection layout's visibility and enabled state and shows the effect-type
    // button. It also makes the toolbar that button's touch listener again, replacing
    // NoOpTouchListener.
    ToolbarView.getCollectionLayout(owner.toolbar).setVisibility(View.VISIBLE);
    ToolbarView.getCollectionLayout(owner.toolbar).setEnabled(true);
    ToolbarView.getEffectTypeButton(owner.toolbar).setVisibility(View.VISIBLE);
    ToolbarView.getEffectTypeButton(owner.toolbar).setOnTouchListener(owner.toolbar);
  }

  @Override public void onAnimationRepeat(Animation animation) {

  }
}
