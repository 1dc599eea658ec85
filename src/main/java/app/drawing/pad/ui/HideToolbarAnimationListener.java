/*
 * Listens to the effect-type button's hide animation. At the start it disables the collection
 * layout so it cannot be tapped while fading. At the end it removes the collection layout and
 * settings button from layout and makes the effect-type button invisible while it keeps its space.
 */
package app.drawing.pad.ui;

import android.view.View;
import android.view.animation.Animation;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class HideToolbarAnimationListener implements Animation.AnimationListener {
  public final HideToolbarRunnable owner;

  public HideToolbarAnimationListener(HideToolbarRunnable owner) {
    this.owner = owner;
  }

  @Override public void onAnimationEnd(Animation animation) {
    ToolbarView.getCollectionLayout(owner.toolbar).setVisibility(View.GONE);
    ToolbarView.getEffectTypeButton(owner.toolbar).setVisibility(View.INVISIBLE);
    ToolbarView.getSettingsButton(owner.toolbar).setVisibility(View.GONE);
  }

  @Override public void onAnimationRepeat(Animation animation) {

  }

  @Override public void onAnimationStart(Animation animation) {
    ToolbarView.getCollectionLayout(owner.toolbar).setEnabled(false);
  }
}
