/*
 * When run, shows the guide and then hides the screen blocker on the controller's pad, reading the
 * pad at that moment.
 */
package app.export;

public final class RedrawRunnable implements Runnable {
    public final ExportController presenter;

    public RedrawRunnable(ExportController exportPresenterImpl) {
        this.presenter = exportPresenterImpl;
    }

    @Override
    public final void run() {
        this.presenter.drawingView.showGuide();
        this.presenter.drawingView.hideScreenBlocker();
    }
}
