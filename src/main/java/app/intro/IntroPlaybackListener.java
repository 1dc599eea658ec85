/*
 * Reacts to the drawing pad's events during the intro; only onHide and onGuideShown do anything.
 * onHide marks the intro finished and moves the render state machine from 4 through 0 to 5, or
 * reports -2 if the machine is not in state 4. onGuideShown waits two seconds, requests a frame
 * bitmap, shows it as the pad background and hides the saving widgets, then frees the renderers
 * and posts the fade.
 */
package app.intro;

import android.view.View;

import app.drawing.pad.DrawingPadListener;
import app.export.DrawingPresenter;
import app.navigation.RenderStateMachine;

import timber.log.Timber;

public class IntroPlaybackListener implements DrawingPadListener {
    public final IntroController controller;

    public IntroPlaybackListener(IntroController controller) {
        this.controller = controller;
    }

    @Override
    public void onSizeChanged(int size) {

    }

    @Override
    public void onGuideToggled(boolean show) {

    }

    @Override
    public void onDrawingModeChanged(boolean show) {

    }

    @Override
    public void onUndo() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onHide() {
        controller.started =false;
        controller.introFinished = true;

        RenderStateMachine machine = RenderStateMachine.getInstance();
        // Example: from state 4 the machine ends in 5 after a stop at 0; from any other state it
        // is left untouched and the presenter gets -2.
        if(machine.state == 4) {
            machine.setState(0);
            machine.setState(5);
        } else {
            Timber.e("Intro is played without initializing.....");
            ((DrawingPresenter) controller.callback).onPlaybackError(-2);
        }
    }

    @Override
    public void onGuideShown() {
        controller.handler.postDelayed(() -> {
            // Tested here and again inside the callback, because the frame arrives asynchronously
            // and an interrupt can come in between.
            if (!controller.interrupted) {
                controller.scenes.requestFrameBitmap(bitmap -> {
                    if (controller.interrupted) {
                        Timber.d("mIsPlayInterrupted");
                        return;
                    }
                    Timber.d("onLastSceneRendered()");
                    if (bitmap != null) {
                        // Without a pad, the bitmap is dropped with neither an error nor a fade.
                        if (controller.sceneView != null) {
                            controller.sceneView.showBackgroundBitmap(bitmap);
                            controller.sceneView.savingLayout.setVisibility(View.GONE);
                            controller.sceneView.savingProgress.setVisibility(View.GONE);
                            controller.sceneView.savingText.setVisibility(View.GONE);
                            // Both delays count from the moment the bitmap is shown, so renderer
                            // cleanup at 200 ms always runs before fadeTask at 300 ms.
                            controller.handler.postDelayed(() -> {
                                controller.renderer.reset();
                                controller.scenes.releaseRenderers();
                            }, 200);
                            controller.handler.postDelayed(controller.fadeTask, 300);
                        }
                    } else {
                        // A null bitmap reports -3 and skips the fade, so playIntro is not reached
                        // on this path.
                        if (controller.callback != null)
                            ((DrawingPresenter) controller.callback).onPlaybackError(-3);
                    }
                });
                // Becomes true as soon as the request is issued, before any bitmap arrives; onHide
                // sets it back to false.
                controller.started = true;
            }

        }, 2000);
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setActive(boolean active) {
    }
}
