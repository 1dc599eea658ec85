/*
 * Scene source for CameraController that reports how many points the preview host's stroke manager
 * holds, reading it fresh on each call.
 */
package app.render;

import app.render2.CameraController;
import drawing.stroke.StrokeManager;

public class RendererCallback implements CameraController.SceneSource {
    public final StrokePreviewController host;

    public int getCount() {
        StrokeManager listener = this.host.mStrokeListener;
        if (listener != null) {
            return listener.getPointCount();
        }
        // A host with no stroke manager attached yet counts as zero points.
        return 0;
    }

    public RendererCallback(StrokePreviewController strokePreviewController) {
        this.host = strokePreviewController;
    }
}
