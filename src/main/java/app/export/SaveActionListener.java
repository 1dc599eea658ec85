package app.export;

import app.share.MediaExportAction;

/**
 * Listener of the gallery save the action menu's Done starts. The finished export itself hands
 * the file to the pad (ExportController.onExportFinish); a failed save is discarded by the same
 * reset that ends any export.
 */
public final class SaveActionListener implements MediaExportAction.ExportListener {
    public final ExportController presenter;

    public SaveActionListener(ExportController presenter) {
        this.presenter = presenter;
    }

    /**
     * The drawing now stands in the gallery: a later close stores no draft of it, and the brushes
     * keep the state they exported with.
     */
    @Override
    public void onSuccess() {
        presenter.saving = true;
        presenter.effectRenderer.overlayRenderer.dispatchSave();
    }

    @Override
    public void onFailure() {
    }
}
