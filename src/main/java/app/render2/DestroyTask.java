package app.render2;

/**
 * A Task that calls release on the renderer it was built with when it executes.
 */
public class DestroyTask extends Task {
    public final Renderer renderer;

    public DestroyTask(Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void execute() {
        renderer.release();
    }
}
