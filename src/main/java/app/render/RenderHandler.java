/*
 * Handler that, on any message, drops RenderSurfaceView back to render-on-demand mode; the view
 * posts a delayed message to end continuous rendering.
 */
package app.render;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

public class RenderHandler extends Handler {
    public final RenderSurfaceView glView;

    public RenderHandler(RenderSurfaceView renderSurfaceView) {
        this.glView = renderSurfaceView;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
