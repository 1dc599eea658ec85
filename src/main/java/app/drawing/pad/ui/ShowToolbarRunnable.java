/*
 * Slides and fades the toolbar's controls back in, reversing HideToolbarRunnable. The effect-type
 * button gets an alpha and translate set whose listener restores visibility and touch handling.
 * The collection layout fades in, and the pen size view and pen color button slide back to
 * translation 0.
 */
package app.drawing.pad.ui;

import androidx.core.view.animation.PathInterpolatorCompat;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.R;
import app.animation.EaseInOutInterpolator;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class ShowToolbarRunnable implements Runnable {

  public final ToolbarView toolbar;

  public ShowToolbarRunnable(ToolbarView toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void run() {
    final int size = toolbar.getResources()
        .getDimensionPixelSize(R.dimen.drawing_pad_toolbar_icon_size_with_ripple);
    boolean rtl = toolbar.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    // In LTR with a 48 px icon, d is 48 and the button slides from -48 to 0; in RTL it slides from
    // +48 to 0.
    final int d = rtl ? 0 - size : size;

    AnimationSet as = new AnimationSet(false);
    Animation alpha = new AlphaAnimation(0.0F, 1.0F);
    alpha.setDuration(200);
    alpha.setInterpolator(new EaseInOutInterpolator());
    Animation trans = new TranslateAnimation(-d, 0.0F, 0.0F, 0.0F);
    trans.setDuration(500);
    trans.setInterpolator(PathInterpolatorCompat.create(0.33f, 0, 0, 1));
    as.addAnimation(alpha);
    as.addAnimation(trans);
    // The 100 ms offset delays both the fade and the slide, matching the collection layout's start
    // delay.
    as.setStartOffset(100);
    as.setAnimationListener(new ShowToolbarAnimationListener(this));

    // Only a button that is not already visible is animated, so its end listener restores state
    // only in that case.
    if (ToolbarView.getEffectTypeButton(toolbar).getVisibility() != View.VISIBLE) {
      ToolbarView.getEffectTypeButton(toolbar).startAnimation(as);
    }

    ToolbarView.getCollectionLayout(toolbar).animate()
        .alpha(1.f)
        .setStartDelay(100)
        .setDuration(200)
        .setInterpolator(new EaseInOutInterpolator());
    // The stagger runs the reverse of hiding: pen color at 0 ms, pen size at 50 ms and collection
    // at 100 ms.
    ToolbarView.getPenSizeViewOf(toolbar).animate()
        .translationX(0.f)
        .setStartDelay(50)
        .setDuration(500)
        .setInterpolator(PathInterpolatorCompat.create(0.33f, 0, 0, 1));
    ToolbarView.getPenColorButton(toolbar).animate()
        .translationX(0.f)
        .setStartDelay(0)
        .setDuration(500)
        .setInterpolator(PathInterpolatorCompat.create(0.33f, 0, 0, 1));
  }
}
