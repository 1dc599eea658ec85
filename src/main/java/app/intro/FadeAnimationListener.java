/*
 * Drives the intro handoff around the fade that FadeOutTask starts. When the fade starts, it
 * schedules pauseDrawing and then hideDrawingPopup on the presenter's handler; when the fade ends,
 * it calls playIntro.
 */
package app.intro;

import android.view.animation.Animation;

import app.export.DrawingPresenter;

public class FadeAnimationListener implements Animation.AnimationListener {
    public final FadeOutTask fade;

    public FadeAnimationListener(FadeOutTask fade) {
        this.fade = fade;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only a DrawingPresenter callback works here; the cast throws for any other
        // IntroCallback.
        if (fade.controller.callback != null) {
            ((DrawingPresenter) fade.controller.callback).playIntro();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (fade.controller.callback != null) {
            DrawingPresenter presenter = (DrawingPresenter)fade.controller.callback;
            // Both delays count from the fade's start on the same handler, so pauseDrawing always
            // runs before hideDrawingPopup.
            presenter.handler.postDelayed(() -> {
                presenter.pauseDrawing();
            }, 100);
            presenter.handler.postDelayed(() -> {
                presenter.hideDrawingPopup();
            }, 200);
        }
    }
}
