/*
 * Forwards close requests from the system event monitor to the controller's smoothClose with the
 * same reason code. In requestClose, 2 logs as HOME_KEY and 6 as CLOSE_SYSTEM_DIALOG.
 */
package app.export;

import system.broadcast.SystemEventMonitor;

public final class ExternalEventListener implements SystemEventMonitor.MonitorListener {
    public final ExportController presenter;

    public ExternalEventListener(ExportController exportPresenterImpl) {
        this.presenter = exportPresenterImpl;
    }

    public void onCloseRequested(int reason) {
        timber.log.Timber.d("onCloseRequested from ExternalEventListener", new Object[0]);
        if (reason == 6 || reason == 2) {
            ExportController current = this.presenter;
        }

        presenter.smoothClose(reason);
    }
}
