/*
 * Runnable that, when run, calls ExportController.updateScreenOrientation with false for the
 * controller it holds.
 */
package app.export;

public final class ExportStopper implements Runnable {
    public final ExportController presenter;

    public ExportStopper(ExportController exportController) {
        this.presenter = exportController;
    }

    @Override
    public final void run() {
        ExportController.updateScreenOrientation(this.presenter, false);
    }
}
