/*
 * Fills the canvas with a two-color gradient quad. Surface creation builds the program and the
 * quad, and each color change is applied by a GradientColorTask queued on the host, which writes
 * the model's colors into the quad on the GL thread.
 */
package app.background;

import android.content.Context;
import android.opengl.GLES20;

import app.render2.RenderHost;
import app.render2.RendererAdapter;
import app.render2.TextureIdProvider;
import graphics.particle.GradientQuad;
import app.render.shader.ColorBackgroundProgram;

public class GradientBackground extends BackgroundEffect {

    public ColorBackgroundProgram program;
    public GradientQuad renderer;

    public GradientBackground(final Context context,
            final TextureIdProvider provider, final RenderHost host) {
        super(context, provider, host);
    }

    @Override
    public void onSurfaceCreated() {
        this.program = new ColorBackgroundProgram(this.context);
        this.renderer = new GradientQuad();

        scheduleColorUpdate();
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.renderer.resize(((float)width / height));
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        if(this.program != null) {
            GLES20.glDeleteProgram(this.program.program);
        }
    }

    public final void scheduleColorUpdate() {
        int[] colors = ((GradientColorSource) this.provider).colors;
        // Before onSurfaceCreated there is no quad to color, so the update is skipped;
        // onSurfaceCreated queues one itself once the quad exists.
        if(this.renderer != null) {
            ((RendererAdapter) this.host).submit(new GradientColorTask(this, colors));
        }
    }

    @Override
    public void draw(float[] matrix) {
        if(this.program == null)
            return;

        GLES20.glUseProgram(this.program.program);

        // The matrix uniform is set here directly, because the gradient has no texture to bind.
        GLES20.glUniformMatrix4fv(this.program.matrixLocation, 1, false, matrix, 0);
        // Each vertex carries two position and three color components, read from offsets 0 and 2
        // with a shared stride of 20.
        this.renderer.vertexArray.setVertexAttribPointer(0, this.program.positionLocation, 2, 20);
        this.renderer.vertexArray.setVertexAttribPointer(2, this.program.colorLocation, 3, 20);
        this.renderer.draw();
    }

    @Override
    public void onStateChanged(final int eventCount) {
        scheduleColorUpdate();
    }

}
