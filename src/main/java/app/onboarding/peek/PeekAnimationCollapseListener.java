/*
 * Animator listener that finishes a popup's collapse: when the animation ends it resets the popup
 * through PeekPopup.resetPeek, cancels the animator, and then runs the popup's onPop callback if
 * one is set. The start, repeat and cancel callbacks do nothing beyond rejecting a null animator.
 */
package app.onboarding.peek;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PeekAnimationCollapseListener implements Animator.AnimatorListener {
    public final PeekPopup peek;

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
        // onPop is read and run only after resetPeek has returned, so the callback runs after the
        // reset.
        PeekPopup.resetPeek(this.peek);
        animation.cancel();
        kotlin.jvm.functions.Function0 onPop = PeekPopup.getOnPop(this.peek);
        if (onPop != null) {
            Unit result = (Unit) onPop.invoke();
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    public PeekAnimationCollapseListener(PeekPopup peek) {
        this.peek = peek;
    }
}
