package app.render;

/**
 * The controller casts it to PadActionCallbacks, so implementations must be that
 * type.
 */
public interface PreviewCallback {
    /**
     * Points were added in the middle of a stroke: the toolbar's point count follows.
     */
    void selectCurrentPage();

    /**
     * A replay started with callbacks has ended and the surface takes drawing input again.
     */
    void onPadResumed();

    /**
     * A replay has stopped and the surface takes drawing input again.
     */
    void onPadPaused();
}
