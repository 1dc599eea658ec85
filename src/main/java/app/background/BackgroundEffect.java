package app.background;

import android.content.Context;
import android.opengl.GLES20;

import base.gl.GlHelper;

import app.render2.RenderHost;
import app.render2.Renderer;
import app.render2.TextureIdProvider;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokePoint;

/**
 * Base class for the effects drawn below the brush strokes.
 */
public abstract class BackgroundEffect extends Renderer {

    public BackgroundEffect(final Context context, final TextureIdProvider provider,
            final RenderHost host) {
        super(context, provider, host);
    }

    @Override
    public void draw(final float[] matrix, final boolean b) {
        // The background is drawn with blending disabled.
        GLES20.glDisable(GLES20.GL_BLEND);
        // The depth of -0.99 is applied through GlHelper.withDepth before the subclass draws.
        draw(GlHelper.withDepth(matrix, -0.99F));
        // Blending is switched back on so whatever is drawn afterwards still blends.
        GLES20.glEnable(GLES20.GL_BLEND);
    }

    /**
     * Perform the background rendering.
     *
     * @param matrix A projection matrix to adjust for the viewbox.
     */
    public abstract void draw(final float[] matrix);

    /**
     * Defaults to 0 for effects without timing; ImageSequenceBackground overrides it.
     */
    public int getRemainingTime() {
        return 0;
    }

    /**
     * Notify this background effect that the last stroke was undone.
     *
     * @param eventCount The current event count, as updated by the undo operation.
     */
    public void undoLastStroke(final int eventCount) {

    }

    /**
     * No-op defaults; subclasses override only the events they react to.
     */
    public void onStroke(final StrokePoint point, final StrokeColor colors,
            final int brushType) {
    }

    public void reset() {
    }

    /**
     * Builds the GL objects (program, quad, textures) on a new surface.
     */
    public abstract void onSurfaceCreated();

    public abstract void onSurfaceChanged(int width, int height);

    /**
     * Frees the GL objects.
     */
    public abstract void onPause();

    public abstract void onResume();

    /**
     * Renderer.release builds the GL objects (see EffectNode.release); the backgrounds do that in
     * onSurfaceCreated.
     */
    @Override
    public void release() {
        onSurfaceCreated();
    }

    @Override
    public void onResize(int width, int height) {
        onSurfaceChanged(width, height);
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void resume() {
        onResume();
    }

    /**
     * draw, reset and getRemainingTime under the names the controller, its restart task and the
     * stroke controller use.
     */
    public void drawOpaque(final float[] matrix, final boolean offscreen) {
        draw(matrix, offscreen);
    }

    public void dispatchReset() {
        reset();
    }

    public int getFrameCount() {
        return getRemainingTime();
    }

}
