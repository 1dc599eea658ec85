package app.render2;

/**
 * Declares no members; the controller's render hook is typed by it.
 */
public interface RenderHost {
}
