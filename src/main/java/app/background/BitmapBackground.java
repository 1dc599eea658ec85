/*
 * Draws one bitmap over a full-canvas quad. Surface creation builds the shader program and quad,
 * then queues a BitmapTextureTask on the host; that task uploads the model's bitmap on the GL
 * thread and stores the texture id here for draw to bind.
 */
package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import base.gl.GlHelper;

import app.render2.RenderHost;
import app.render2.RendererAdapter;
import app.render2.TextureIdProvider;
import graphics.particle.TexturedQuad;
import app.render.shader.ImageBackgroundProgram;

/**
 * A background effect that maps a full-canvas quad with the given bitmap.
 */
public class BitmapBackground extends BackgroundEffect {

    public ImageBackgroundProgram program;

    /**
     * -1 means no texture is held; releaseTexture and onPause delete only non-negative ids and
     * then restore -1.
     */
    public int textureId = -1;

    public TexturedQuad renderer;

    public BitmapBackground(Context context,
            TextureIdProvider provider, RenderHost host) {
        super(context, provider, host);

    }

    @Override
    public void onStateChanged(final int eventCount) {
        // A null bitmap leaves the current texture in place; otherwise a new upload is queued.
        Bitmap newBitmap = ((BitmapSource) this.provider).bitmap;
        if (newBitmap != null) {
            scheduleBitmapUpdate();
        }
    }

    @Override
    public void onSurfaceCreated() {
        this.program = new ImageBackgroundProgram(this.context);
        this.renderer = new TexturedQuad();

        scheduleBitmapUpdate();
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // The ratio is computed in floating point, so a 1080 by 1920 surface gives 0.5625 rather
        // than 0.
        this.renderer.resize(((float)width / height));
    }

    @Override
    public void onPause() {
        if(this.textureId >= 0) {
            GlHelper.deleteTexture(this.textureId);
            this.textureId = -1;
        }

        if(this.program != null) {
            GLES20.glDeleteProgram(this.program.program);
        }
    }

    public final void scheduleBitmapUpdate() {
        final Bitmap bitmap = ((BitmapSource) this.provider).bitmap;
        ((RendererAdapter) this.host).submit(new BitmapTextureTask(this, bitmap));
    }

    @Override
    public void draw(final float[] matrix) {
        // Nothing is drawn until onSurfaceCreated has built the program.
        if(this.program == null)
            return;

        GLES20.glUseProgram(this.program.program);
        this.program.setUniforms(matrix, this.textureId);

        // Position and texture coordinates come from one vertex array: two components each, at
        // offsets 0 and 2, sharing stride 16.
        this.renderer.vertexArray.setVertexAttribPointer(0, this.program.positionLocation, 2, 16);
        this.renderer.vertexArray.setVertexAttribPointer(2, this.program.textureCoordinatesLocation, 2, 16);
        this.renderer.draw();
    }

    @Override
    public void onResume() {

    }

    /**
     * BitmapTextureTask calls this before each upload, so the previous texture is deleted rather
     * than left allocated when the bitmap changes.
     */
    public final void releaseTexture() {
        if(this.textureId >= 0) {
            // Delete the texture object and reset our OpenGL reference
            GlHelper.deleteTexture(this.textureId);
            this.textureId = -1;
        }
    }


}
