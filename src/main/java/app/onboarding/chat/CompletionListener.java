/*
 * Fades and shrinks the peek view over half a second once the video finishes playing.
 * VideoPlaybackAction registers this listener on its VideoView. It reads that action's peekHelper
 * and the popup's dragHelper, which must be set by then or the call throws. Four animators start
 * together and all last 500 ms: a fade of the whole peek layout, a slide of the peek view back to
 * offset zero, and a shrink to 75 percent on each axis.
 */
package app.onboarding.chat;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.animation.DecelerateInterpolator;

import app.onboarding.peek.PeekAnimationCollapseListener;
import app.onboarding.peek.PeekLayoutConfig;
import app.onboarding.peek.PeekPopup;
import kotlin.jvm.internal.Intrinsics;

/**
 * Animates the peek out when the video completes
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlaybackAction owner;

    public CompletionListener(VideoPlaybackAction owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        PeekPopup peekPopup = this.owner.peekHelper;
        PeekLayoutConfig peekLayoutConfig = peekPopup.dragHelper;
        String str;
        // A null dragHelper means the layout config was never assigned, so control skips the
        // animations and ends in the uninitialized-property exception below.
        if (peekLayoutConfig != null) {
            PeekAnimationCollapseListener peekAnimationCollapseListener = new PeekAnimationCollapseListener(peekPopup);
            ObjectAnimator animatorLayoutAlpha = ObjectAnimator.ofFloat(peekLayoutConfig.peekLayout, "alpha", new float[]{0.0f});
            Intrinsics.checkExpressionValueIsNotNull(animatorLayoutAlpha, "animatorLayoutAlpha");
            animatorLayoutAlpha.setDuration(500);
            // Only the fade carries the collapse listener, so its callbacks follow the alpha
            // animation, whose 500 ms the other three animations share.
            animatorLayoutAlpha.addListener(peekAnimationCollapseListener);
            animatorLayoutAlpha.setInterpolator(new DecelerateInterpolator(1.5f));
            animatorLayoutAlpha.start();
            Resources resources = peekLayoutConfig.context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            ObjectAnimator ofFloat;
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which returns the peek view to
            // translationY 0. Any other orientation returns it to translationX 0, and the other
            // axis is left as it is.
            if (resources.getConfiguration().orientation == 1) {
                ofFloat = ObjectAnimator.ofFloat(peekLayoutConfig.peekView, "translationY", new float[]{0.0f});
                str = "ObjectAnimator.ofFloat(p…View, \"translationY\", 0F)";
            } else {
                ofFloat = ObjectAnimator.ofFloat(peekLayoutConfig.peekView, "translationX", new float[]{0.0f});
                str = "ObjectAnimator.ofFloat(p…View, \"translationX\", 0F)";
            }
            Intrinsics.checkExpressionValueIsNotNull(ofFloat, str);
            // Both scales animate from their current value to 0.75, so a full-size view ends at
            // three quarters of its width and height.
            ObjectAnimator peekShrinkY = ObjectAnimator.ofFloat(peekLayoutConfig.peekView, "scaleY", new float[]{0.75f});
            ObjectAnimator peekShrinkX = ObjectAnimator.ofFloat(peekLayoutConfig.peekView, "scaleX", new float[]{0.75f});
            Intrinsics.checkExpressionValueIsNotNull(peekShrinkX, "animatorShrinkX");
            peekShrinkX.setInterpolator(new DecelerateInterpolator());
            Intrinsics.checkExpressionValueIsNotNull(peekShrinkY, "animatorShrinkY");
            peekShrinkY.setInterpolator(new DecelerateInterpolator());
            ofFloat.setInterpolator(new DecelerateInterpolator());
            peekShrinkX.setDuration(500);
            peekShrinkY.setDuration(500);
            ofFloat.setDuration(500);
            peekShrinkX.start();
            peekShrinkY.start();
            ofFloat.start();
            return;
        }
        str = "peekAnimationHelper";
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}
