package app.onboarding.peek;

import android.animation.Animator;

import h.b.b.i_2;
import h.j_2;

/**
 * Collapse finish: resets the peek, cancels the animation, then calls onPop if it is set.
 */
public final class PeekAnimationCollapseListener implements Animator.AnimatorListener {
    public final PeekPopup peek;

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (animation == null) {
            i_2.a("animation");
            throw null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == null) {
            i_2.a("animation");
            throw null;
        }
        // onPop is fetched only after resetPeek and cancel have run, so keep this order to run the
        // callback after the reset.
        PeekPopup.resetPeek(this.peek);
        animation.cancel();
        h.b.a.a_2 onPop = PeekPopup.getOnPop(this.peek);
        if (onPop != null) {
            j_2 result = (j_2) onPop.a();
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (animation == null) {
            i_2.a("animation");
            throw null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (animation == null) {
            i_2.a("animation");
            throw null;
        }
    }

    public PeekAnimationCollapseListener(PeekPopup peek) {
        this.peek = peek;
    }
}
