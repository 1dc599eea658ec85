package app.render2;

import android.util.Size;

/**
 * What a renderer asks of its owner: run work on the GL thread, the scene frame buffers and the
 * sizes. RendererAdapter is the implementation.
 */
public interface RenderHost {
    /**
     * Queues the task on the GL thread (dropped while there is no GL thread).
     */
    void submit(Task task);

    /**
     * Frame buffer A id, its texture, B id, its texture, C id, its texture.
     */
    int[] getAttributes();

    /**
     * The size frames are drawn at: the surface in states 0 and 1, the render size otherwise.
     */
    Size getViewSize();

    /**
     * The surface size.
     */
    Size getFrameSize();
}
