package app.render2;

import android.util.Size;

/**
 * A Task that passes the size fixed at construction to renderer.onResize. Size changes after the
 * task is created are not reflected.
 */
public class ResizeTask extends Task {
    public final Renderer renderer;
    public final Size size;

    public ResizeTask(Renderer renderer, Size size) {
        this.renderer = renderer;
        this.size = size;
    }

    @Override
    public void execute() {
        renderer.onResize(size.getWidth(), size.getHeight());
    }
}
