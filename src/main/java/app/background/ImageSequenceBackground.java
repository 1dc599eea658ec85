/*
 * Shows one bitmap of a frame sequence at a time, stepping to the next frame as stroke events
 * accumulate. The FrameSequenceSource is shared state: onStroke advances its counters, while undo,
 * reset and state restore recompute them from a total event count, and draw binds the texture at
 * its frameIndex. Textures are built by a TextureCountReporter queued on surface creation, which
 * reaches this class through the static accessors.
 */
package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import app.render2.RenderHost;
import app.render2.RendererAdapter;
import app.render2.TextureIdProvider;
import graphics.particle.TexturedQuad;
import app.render.shader.ImageBackgroundProgram;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokePoint;

/**
 * A background that cycles through a sequence of bitmap textures as stroke events arrive.
 */
public class ImageSequenceBackground extends BackgroundEffect {

    public static final String TAG = "b";

    /**
     * The provider passed to the constructor, cast once there; any other provider type fails that
     * cast.
     */
    public FrameSequenceSource source;

    public ImageBackgroundProgram program;
    public TexturedQuad renderer;

    public int[] textureIds;

    public ImageSequenceBackground(final Context context, final TextureIdProvider provider,
            final RenderHost host) {
        super(context, provider, host);

        this.source = (FrameSequenceSource) provider;
    }

    /**
     * Deletes all frame textures and clears the field, so a second call does nothing.
     */
    public static void releaseTextures(final ImageSequenceBackground background) {
        if(background.textureIds != null) {
            GLES20.glDeleteTextures(background.textureIds.length, background.textureIds, 0);
            background.textureIds = null;
        }
    }

    public static int[] setTextureIds(final ImageSequenceBackground background, final int[] textureIds) {
        background.textureIds = textureIds;
        return textureIds;
    }

    public static int[] getTextureIds(final ImageSequenceBackground background) {
        return background.textureIds;
    }

    public static FrameSequenceSource getSource(final ImageSequenceBackground background) {
        return background.source;
    }

    @Override
    public void reset() {
        this.source.setTotalEventCount(0);
    }

    @Override
    public void onSurfaceCreated() {
        Log.d(TAG, "onCreate");

        this.program = new ImageBackgroundProgram(context);
        this.renderer = new TexturedQuad();

        ((RendererAdapter) this.host).submit(new TextureCountReporter(ImageSequenceBackground.this));
    }

    @Override
    public void onSurfaceChanged(int mWidth, int mHeight) {
        this.renderer.resize(((float)mWidth / mHeight));
    }

    @Override
    public void onStroke(final StrokePoint point, final StrokeColor colors, final int brushType) {
        // With 30 events per frame, the 30th call resets eventInFrame to 0 and moves to the next
        // frame; frameIndex wraps to 0 after the last frame, while completedFrames keeps counting.
        this.source.eventInFrame++;
        if (this.source.eventInFrame >= this.source.eventsPerFrame) {
            this.source.eventInFrame = 0;
            this.source.frameIndex++;
            this.source.completedFrames++;

            // Loop back to the first frame after the last one
            if (this.source.frameIndex >= this.source.frameCount) {
                this.source.frameIndex = 0;
            }
        }
    }

    @Override
    public int getRemainingTime() {
        // The source's getTextureId returns the remaining time in milliseconds, not a texture id.
        return this.source.getTextureId();
    }

    @Override
    public void undoLastStroke(final int eventCount) {
        timber.log.Timber.tag(TAG).d("undoLastStroke : all event count = %d", eventCount);

        // All counters are recomputed from the total left after the undo, so the frame shown steps
        // back with the removed events.
        this.source.setTotalEventCount(eventCount);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        if(this.textureIds != null) {
            GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
            this.textureIds = null;
        }

        // The bitmaps are recycled and the list emptied, so these frames cannot be uploaded again
        // from this source.
        for (Bitmap bitmap : this.source.frames) {
            bitmap.recycle();
        }
        this.source.frames.clear();

        if(this.program != null) {
            GLES20.glDeleteProgram(this.program.program);
        }
    }

    @Override
    public void draw(float[] matrix) {
        // Nothing is drawn until textures are loaded. frameIndex is used directly as an index into
        // textureIds, so it must stay below their count.
        if(this.program == null || this.textureIds == null || this.textureIds.length == 0)
            return;

        final int activeTextureUnit = this.source.frameIndex;

        GLES20.glUseProgram(this.program.program);
        this.program.setUniforms(matrix, this.textureIds[activeTextureUnit]);

        this.renderer.vertexArray.setVertexAttribPointer(0, this.program.positionLocation, 2, 16);
        this.renderer.vertexArray.setVertexAttribPointer(2, this.program.textureCoordinatesLocation, 2, 16);
        this.renderer.draw();
    }

    @Override
    public void onStateChanged(int eventCount) {
        timber.log.Timber.tag(TAG).d("onRestoreLastScene : all event count = %d", eventCount);

        this.source.setTotalEventCount(eventCount);
        // After the counters are restored, the frame index goes back to the first frame, while
        // eventInFrame and completedFrames keep the restored values.
        this.source.frameIndex = 0;
    }

}
