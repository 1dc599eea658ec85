package app.render;

/**
 * Has no members; the controller casts it to PadActionCallbacks, so implementations must be that
 * type.
 */
public interface PreviewCallback {
}
