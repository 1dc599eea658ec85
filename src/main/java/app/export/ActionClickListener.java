/*
 * Stops a running export when the bound view is tapped. handleExportStop(0) runs only while the
 * state machine holds 2, the state ExportEmitter sets when an export starts.
 */
package app.export;

import android.view.View;

import app.navigation.RenderStateMachine;

public final class ActionClickListener implements View.OnClickListener {
    public final ExportController presenter;

    public ActionClickListener(ExportController exportPresenterImpl) {
        this.presenter = exportPresenterImpl;
    }

    @Override
    public final void onClick(View v) {
        RenderStateMachine stateManager = presenter.stateManager;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(stateManager, "stateManager");
        if (stateManager.state == 2) {
            presenter.handleExportStop(0);
        }
    }
}
