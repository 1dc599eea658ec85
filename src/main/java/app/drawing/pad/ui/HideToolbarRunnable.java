/*
 * Slides and fades the toolbar's controls out, mirroring ShowToolbarRunnable. The effect-type
 * button gets a combined alpha and translate animation whose listener sets the final visibility.
 * The collection layout fades out, and the pen size view and pen color button slide by one icon
 * width with staggered delays.
 */
package app.drawing.pad.ui;

import androidx.core.view.animation.PathInterpolatorCompat;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.R;
import app.animation.EaseInOutInterpolator;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class HideToolbarRunnable implements Runnable {
  public final ToolbarView toolbar;

  public HideToolbarRunnable(ToolbarView toolbar) {
    this.toolbar = toolbar;
  }

  @Override public void run() {
    // Replaces the toolbar as this button's touch listener with one that consumes nothing;
    // ShowToolbarAnimationListener puts the toolbar back.
    ToolbarView.getEffectTypeButton(toolbar).setOnTouchListener(NoOpTouchListener.INSTANCE);
    final int d = toolbar.getResources()
        .getDimensionPixelSize(R.dimen.drawing_pad_toolbar_icon_size_with_ripple);
    boolean rtl = toolbar.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    // The slide follows layout direction. With a 48 px icon, controls move to -48 in LTR and to
    // +48 in RTL.
    final int size = rtl ? 0 - d : d;

    // Passing false lets each child keep its own interpolator and duration, so the fade ends after
    // 200 ms while the slide runs 500 ms.
    AnimationSet as = new AnimationSet(false);
    Animation alpha = new AlphaAnimation(1.0F, 0.0F);
    alpha.setDuration(200);
    alpha.setInterpolator(new EaseInOutInterpolator());
    Animation trans = new TranslateAnimation(0.0F, -size, 0.0F, 0.0F);
    trans.setDuration(500);
    trans.setInterpolator(PathInterpolatorCompat.create(0.33f, 0, 0, 1));
    as.addAnimation(alpha);
    as.addAnimation(trans);
    as.setAnimationListener(new HideToolbarAnimationListener(this));

    // The set, and so its end listener, runs only when the button is visible; otherwise the
    // visibility changes in HideToolbarAnimationListener are not applied.
    if (ToolbarView.getEffectTypeButton(toolbar).getVisibility() == View.VISIBLE) {
      ToolbarView.getEffectTypeButton(toolbar).startAnimation(as);
    }

    ToolbarView.getCollectionLayout(toolbar).animate()
        .alpha(0.f)
        .setStartDelay(0)
        .setDuration(200)
        .setInterpolator(new EaseInOutInterpolator());
    // Start delays of 0, 50 and 100 ms stagger the collection fade, the pen size slide and the pen
    // color slide.
    ToolbarView.getPenSizeViewOf(toolbar).animate()
        .translationX(-size)
        .setStartDelay(50)
        .setDuration(500)
        .setInterpolator(PathInterpolatorCompat.create(0.33f, 0, 0, 1));
    ToolbarView.getPenColorButton(toolbar).animate()
        .translationX(-size)
        .setStartDelay(100)
        .setDuration(500)
        .setInterpolator(PathInterpolatorCompat.create(0.33f, 0, 0, 1));
  }

  /**
   * Always returns false, so a touch routed through NoOpTouchListener is left unconsumed and goes
   * on to the view's own onTouchEvent.
   */
  public static boolean consumeTouch(View v, MotionEvent event) {
    return false;
  }
}
