package app.render;

import app.render2.LiveRenderer;
import drawing.stroke.StrokeManager;

public class RendererCallback implements LiveRenderer.SceneSource {
    public final StrokePreviewController host;

    /**
     * Points in the host's current stroke, or 0 when the host has no stroke manager.
     */
    public int getCount() {
        StrokeManager listener = this.host.strokeListener;
        if (listener != null) {
            return listener.getPointCount();
        }
        return 0;
    }

    public RendererCallback(StrokePreviewController strokePreviewController) {
        this.host = strokePreviewController;
    }
}
