package app.render2;

import android.content.Context;
import android.util.Size;

/**
 * Base class for drawing components that share one CameraController through a RenderHost.
 * Subclasses supply draw, the resize hook and the pause, resume and release lifecycle. The base
 * class provides viewport changes, camera-derived flags and framebuffer info. Most of these
 * accessors cast host to RendererAdapter to reach its owner, so they only work when host is that
 * type.
 */
public abstract class Renderer {
    public Context context;
    /**
     * texture id 제공.
     */
    public TextureIdProvider provider;
    /**
     * render thread 제어, 카메라 제어 등 client의 기능 사용.
     */
    public RenderHost host;

    public Renderer(Context context, TextureIdProvider provider, RenderHost host) {
        this.context = context;
        this.provider = provider;
        this.host = host;
    }

    /**
     * Sets the controller's viewport only and does not call onResize.
     */
    public void resize(int width, int height) {
        CameraController.invokeSetViewport(((RendererAdapter) host).owner, width, height);
    }

    public abstract void release();

    /**
     * Draws this renderer with the given matrix; the flag is true while drawing off-screen for
     * export.
     */
    public abstract void draw(float[] matrix, boolean offscreen);

    public abstract void onStateChanged(int state);

    public abstract void onResize(int width, int height);

    public abstract void pause();

    public abstract void resume();

    public float getZoom() {
        return CameraController.getViewScale(((RendererAdapter) host).owner);
    }

    public float getExposure() {
        return CameraController.readRenderWidth(((RendererAdapter) host).owner);
    }

    public boolean isFlashOn() {
        return CameraController.isSceneReady(((RendererAdapter) host).owner);
    }

    public boolean isRecording() {
        return CameraController.isBusy(((RendererAdapter) host).owner);
    }

    /**
     * True only while the controller's state value equals 2.
     */
    public boolean isPreviewing() {
        return CameraController.getStateValue(((RendererAdapter) host).owner) == 2;
    }

    /**
     * Does nothing if host is null or the surface is not yet created. Otherwise it submits a
     * DestroyTask that releases this renderer, then a ResizeTask carrying the frame size read now.
     * With RendererAdapter, both are dropped if the GL queue is null.
     */
    public void attach() {
        if (host != null) {
            if (CameraController.isSurfaceCreated(((RendererAdapter) host).owner)) {
                host.submit(new DestroyTask(this));
                host.submit(new ResizeTask(this, getFrameSize()));
            }
        }
    }

    /**
     * Forwards to the host. With RendererAdapter this gives six ints: id and texture for
     * framebuffers A, B and C.
     */
    public int[] getAttributes() {
        return host.getAttributes();
    }

    public Size getViewSize() {
        return host.getViewSize();
    }

    public Size getFrameSize() {
        return host.getFrameSize();
    }

    /**
     * getAttributes, isRecording and isPreviewing under the names the trail and glow effects use.
     */
    public int[] getFramebufferIds() {
        return getAttributes();
    }

    public boolean isRestoring() {
        return isRecording();
    }

    public boolean isPreviewMode() {
        return isPreviewing();
    }
}
