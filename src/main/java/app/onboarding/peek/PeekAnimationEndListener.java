package app.onboarding.peek;

import android.animation.Animator;

import h.b.b.i_2;
import h.j_2;

/**
 * When the animation ends, calls the popup's onPeek callback if one is set and discards its
 * result. The callback is fetched at end time.
 */
public final class PeekAnimationEndListener implements Animator.AnimatorListener {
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
        h.b.a.a_2 onPeek = PeekPopup.getOnPeek(this.peek);
        if (onPeek != null) {
            j_2 result = (j_2) onPeek.a();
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

    public PeekAnimationEndListener(PeekPopup peek) {
        this.peek = peek;
    }
}
