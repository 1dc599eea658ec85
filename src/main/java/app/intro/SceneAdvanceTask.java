/*
 * Loads the intro stroke text into the renderer and starts playback on the pad, reporting -1 when
 * the text yields no strokes.
 */
package app.intro;

import app.export.DrawingPresenter;

public class SceneAdvanceTask implements Runnable {
    public final IntroController controller;

    public SceneAdvanceTask(IntroController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.renderer.restore(controller.getIntroText());
        if (controller.renderer.getStrokeCount() <= 0)
            ((DrawingPresenter) controller.callback).onPlaybackError(-1);
        else if(controller.sceneView.drawingController != null)
            controller.sceneView.drawingController.startPlayback(true);
    }
}
