/*
 * Export listener that ignores success and, on failure, sets the presenter's state to 1.
 */
package app.export;

import app.share.MediaExportAction;

public final class ExportStepCallback implements MediaExportAction.ExportListener {

    public final ExportController presenter;

    public ExportStepCallback(ExportController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        presenter.setState(1);
    }

}
