/*
 * Animator listener that reports a finished peek animation: on end it reads the popup's onPeek
 * callback and runs it when it is not null, leaving the animator and the popup otherwise
 * untouched. The other three callbacks only reject a null animator, and onAnimationCancel does not
 * trigger onPeek.
 */
package app.onboarding.peek;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PeekAnimationEndListener implements Animator.AnimatorListener {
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
        // The callback is read at end time, so one set or cleared while the animation runs is the
        // one used.
        kotlin.jvm.functions.Function0 onPeek = PeekPopup.getOnPeek(this.peek);
        if (onPeek != null) {
            Unit result = (Unit) onPeek.invoke();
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

    public PeekAnimationEndListener(PeekPopup peek) {
        this.peek = peek;
    }
}
