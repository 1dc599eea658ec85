/*
 * Cancels a repeating animation at its next repeat once the pad's animating flag is cleared by
 * ProgressHandler or setAnimating(false); other animation events do nothing.
 */
package app.drawing.pad;

import android.animation.Animator;

public class PreviewAnimatorListener implements Animator.AnimatorListener {

  public final DrawingPad host;

  public PreviewAnimatorListener(DrawingPad host) {
    this.host = host;
  }

  @Override
  public void onAnimationStart(Animator animator) {

  }

  @Override
  public void onAnimationEnd(Animator animator) {

  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    // 프로그레스가 100이 되면 애니메이션을 취소함.
    if (!host.animating) {
      animator.cancel();
    }

  }

  @Override
  public void onAnimationCancel(Animator animator) {

  }
}
