/*
 * Reacts to the end of a sample export. Both outcomes first reset the pad's brush to the
 * presenter's render mode and restore the pad state with its background color, passing true on
 * success and false on failure. Success hides the action menu and shows the guide text. Failure
 * flags the matching sample, saves the list, hides the guide text and logs the export path.
 */
package app.export;

import app.drawing.pad.DrawingPad;
import app.drawing.pad.DrawingPadImpl;
import android.view.View;
import app.sample.Sample;
import app.sample.SampleManager;
import app.share.MediaExportAction;
import app.ui.menu.MenuController;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Callback of exporting {@link Sample}.
 */
public final class ExportSampleCallback implements MediaExportAction.ExportListener {

    public final ExportController presenter;
    public final Sample sample;

    public ExportSampleCallback(ExportController presenter, Sample sample) {
        this.presenter = presenter;
        this.sample = sample;
    }

    @Override
    public void onSuccess() {
        DrawingPresenter dpresenter = this.presenter;
        DrawingPad drawingPad = dpresenter.drawingView;
        drawingPad.drawingController.setBrush(dpresenter.renderMode);
        dpresenter.drawingView.restoreState(dpresenter.backgroundColor, true);
        MenuController menuController = this.presenter.actionMenuHolder;
        // The menu holder may be absent; then only the guide text changes.
        if (menuController != null) {
            menuController.setMenuVisible(false);
        }
        // Requires the pad to be a DrawingPadImpl; any other implementation fails this cast.
        DrawingPadImpl drawingPadImpl = (DrawingPadImpl) this.presenter.drawingView;
        drawingPadImpl.guideText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        DrawingPresenter dpresenter = this.presenter;
        DrawingPad drawingPad = dpresenter.drawingView;
        drawingPad.drawingController.setBrush(dpresenter.renderMode);
        dpresenter.drawingView.restoreState(dpresenter.backgroundColor, false);

        String filePath = dpresenter.exportPath;
        DrawingPadImpl view = (DrawingPadImpl) dpresenter.drawingView;
        SampleManager sampleManager = view.fileHelper;

        Sample sample = this.sample;
        // A null sample throws only after the pad has already been restored.
        if (sample == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sample, "sample");
            throw null;
        }
        // Copy the list, setting the flag on the entry that matches this sample
        Iterable samples = sampleManager.samples;
        Collection collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(samples, 10));
        for (Sample item : (Iterable<Sample>) samples) {
            // Matches by id with null-safe equality, so every entry sharing the id is replaced by
            // a flagged copy, and the others are kept as they are, in order.
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) item.id, (Object) sample.id)) {
                item = Sample.copy$default(item, null, 0, 0, null, null, null, 0, true, 0, 383);
            }
            collection.add(item);
        }
        // The manager's list is replaced before saving, so the list that is saved is the same
        // instance the manager now holds.
        sampleManager.samples = new ArrayList<>(collection);
        sampleManager.saveSamples(sampleManager.samples);
        view.guideText.setVisibility(View.GONE);
        timber.log.Timber.e("sample export failed: %s", filePath);
    }
}
