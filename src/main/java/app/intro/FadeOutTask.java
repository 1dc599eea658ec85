/*
 * Fades the pad's screen blocker from opaque to transparent over 150 ms with an ease-in-out curve,
 * passing this task to the listener so it can reach the controller.
 */
package app.intro;

import android.view.animation.AlphaAnimation;

import app.animation.EaseInOutInterpolator;

public class FadeOutTask implements Runnable {
    public final IntroController controller;

    public FadeOutTask(IntroController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        final AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(150);
        animation.setInterpolator(new EaseInOutInterpolator());
        animation.setAnimationListener(new FadeAnimationListener(this));
        // If there is no pad or no blocker, the animation never starts, so playIntro is never
        // called.
        if (controller.sceneView != null && controller.sceneView.screenBlocker != null)
            controller.sceneView.screenBlocker.startAnimation(animation);
    }
}
