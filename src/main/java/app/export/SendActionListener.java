package app.export;

import app.share.MediaExportAction;

/**
 * Listener of the send back to the app that asked for an image: once the result is set, the
 * screen closes so the caller receives it.
 */
public final class SendActionListener implements MediaExportAction.ExportListener {
    public final ExportController presenter;

    public SendActionListener(ExportController presenter) {
        this.presenter = presenter;
    }

    /**
     * 1 is CLOSE_REQUEST_REASON_SAVE.
     */
    @Override
    public void onSuccess() {
        presenter.smoothClose(1);
    }

    @Override
    public void onFailure() {
    }
}
