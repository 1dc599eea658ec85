/*
 * Reacts to the export action's save and finish callbacks on behalf of ExportController. onSaved
 * marks the controller as saving, which stops onCloseRequested from writing a draft, and tells the
 * pad and the overlay renderer the file was saved. onFinished tears the export down: it queues a
 * scene capture, hides the stop button, releases the renderers, schedules the stop and the pad
 * restore on the handler, and returns the state machine to 0.
 */
package app.export;

import android.view.View;
import android.widget.ImageView;

import app.drawing.pad.ui.ToolbarManager;
import app.navigation.RenderStateMachine;
import app.share.MediaExportAction;

import drawing.stroke.StrokeManager;

public final class ExportProgressListener implements MediaExportAction.ExportListener {
    public final ExportController presenter;

    public ExportProgressListener(ExportController exportPresenterImpl) {
        this.presenter = exportPresenterImpl;
    }

    @Override
    public void onSaved() {
        ExportController presenter = this.presenter;
        presenter.saving = true;
        presenter.drawingView.onFileSaved(presenter.sourceName);
        this.presenter.effectRenderer.overlayRenderer.dispatchSave();
    }

    @Override
    public void onFinished() {
        this.presenter.effectRenderer.queueSceneCapture();
        ImageView imageView = this.presenter.stopExportButton;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "mStopExportButton");
        imageView.setVisibility(View.INVISIBLE);
        ExportController presenter = this.presenter;
        // skipReset is a one-shot flag set by LoadDrawingRunnable. It keeps the menus and popup
        // for one finish and is cleared here.
        if (presenter.skipReset) {
            presenter.skipReset = false;
        } else {
            presenter.onDestroyView();
            ToolbarManager permissionCheckerImpl = this.presenter.drawingView.toolbar;
            if (permissionCheckerImpl != null) {
                permissionCheckerImpl.hidePopup(300);
            }
        }

        this.presenter.effectRenderer.releaseRenderers();
        StrokeManager strokeManager = this.presenter.strokeManager;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(strokeManager, "strokeManager");
        if (strokeManager.getStrokeCount() > 0) {
            this.presenter.effectRenderer.convertPendingFrame(-1);
        }

        // Both runnables run later on the handler, after the state is already 0. ResumeRunnable at
        // 100 ms runs before ExportStopper at 500 ms.
        presenter = this.presenter;
        presenter.handler.postDelayed(new ExportStopper(presenter), 500);
        this.presenter.handler.postDelayed(new ResumeRunnable(this), 100);
        RenderStateMachine stateManager = this.presenter.stateManager;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(stateManager, "stateManager");
        stateManager.setState(0);
    }
}
