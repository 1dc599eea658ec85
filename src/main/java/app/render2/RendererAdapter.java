package app.render2;

import android.util.Size;

/**
 * A RenderHost backed by a CameraController. submit forwards tasks to the controller's GL task
 * queue, and the getters expose its framebuffers and sizes. Renderer's own accessors cast host to
 * this class to reach owner.
 */
public class RendererAdapter implements RenderHost {
    public final CameraController owner;

    public RendererAdapter(CameraController controller) {
        owner = controller;
    }

    @Override
    public void submit(Task task) {
        // When the queue is null the task is dropped, not held for later.
        if (CameraController.getGlTaskQueue(owner) != null) {
            CameraController.getGlTaskQueue(owner).runEvent(task);
        }
    }

    @Override
    public int[] getAttributes() {
        // The order is fixed. Indices 0, 2 and 4 are the framebuffer ids of A, B and C, and 1, 3
        // and 5 are their textures.
        return new int[]{
                CameraController.getFboAId(owner),
                CameraController.getFboATexture(owner),
                CameraController.getFboBId(owner),
                CameraController.getFboBTexture(owner),
                CameraController.getFboCId(owner),
                CameraController.getFboCTexture(owner)
        };
    }

    @Override
    public Size getViewSize() {
        // View size comes from the frame width and height values, while getFrameSize uses the
        // surface readings, so the two can differ.
        return new Size(CameraController.getFrameWidthValue(owner), CameraController.getFrameHeightValue(owner));
    }

    @Override
    public Size getFrameSize() {
        return new Size(CameraController.readSurfaceWidth(owner), CameraController.readSurfaceHeight2(owner));
    }
}
