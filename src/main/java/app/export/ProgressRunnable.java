/*
 * Runnable that captures a controller and a SampleExportAction and, when run, starts the export of
 * that action on the controller.
 */
package app.export;

import app.share.SampleExportAction;

public final class ProgressRunnable implements Runnable {
    public final ExportController presenter;
    public final SampleExportAction state;

    public ProgressRunnable(ExportController presenter, SampleExportAction sampleExportAction) {
        this.presenter = presenter;
        this.state = sampleExportAction;
    }

    @Override
    public final void run() {
        presenter.startExport(state);
    }
}
