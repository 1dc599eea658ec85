/*
 * Runnable that selects the current page; the stored PreviewCallback must also be a
 * PadActionCallbacks, or run throws a ClassCastException.
 */
package app.render;

import app.drawing.pad.PadActionCallbacks;

public final class RenderTask implements Runnable {
    private final PreviewCallback renderer;

    public RenderTask(PreviewCallback callback) {
        this.renderer = callback;
    }

    @Override
    public final void run() {
        ((PadActionCallbacks) this.renderer).selectCurrentPage();
    }
}
