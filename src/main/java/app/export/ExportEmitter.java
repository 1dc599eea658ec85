/*
 * Starts an export when a Completable built from it is subscribed. It sets the action's extension
 * from the export quality, calls ExportController.updateScreenOrientation with true, and moves the
 * state machine to 2 and the renderer's state to 1. It then makes the controller the session
 * listener, records the action, dismisses the toolbar popups and menus, and configures the
 * RenderSession with an encoder, output path, renderer, strokes, size and bit rate. Engine linkage
 * failures become an EngineException on the emitter, the type ExportErrorMapper inspects;
 * otherwise the emitter completes.
 */
package app.export;

import android.util.Size;

import b.v.Q;

import app.drawing.pad.ui.ToolbarManager;
import app.export.encode.EncoderFactory;
import app.export.encode.ExportParams;
import app.export.encode.RenderSession;
import app.export.error.EngineException;
import app.model2.MediaKind;
import app.navigation.RenderStateMachine;
import app.render2.CameraController;
import app.share.MediaExportAction;
import app.share.SampleExportAction;

import app.encoder.BaseEncoder;

import drawing.stroke.StrokeManager;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class ExportEmitter implements CompletableOnSubscribe {
    public final ExportController presenter;
    public final MediaExportAction action;

    public ExportEmitter(ExportController exportPresenterImpl, MediaExportAction mediaExportAction) {
        this.presenter = exportPresenterImpl;
        this.action = mediaExportAction;
    }

    public final void subscribe(CompletableEmitter emitter) {
        if (emitter == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            throw null;
        }
        String exportQuality;
        MediaExportAction mediaExportAction = this.action;
        // Sample exports always set "high" as the extension; other actions use the quality stored
        // in the drawing settings.
        if (mediaExportAction instanceof SampleExportAction) {
            exportQuality = "high";
        } else {
            exportQuality = presenter.storage.getExportQuality();
        }
        mediaExportAction.setExtension(exportQuality);
        ExportController.updateScreenOrientation(presenter, true);
        RenderStateMachine stateManager = presenter.stateManager;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(stateManager, "stateManager");
        // ActionClickListener checks for state 2 before stopping an export;
        // ExportProgressListener.onFinished puts the state back to 0.
        stateManager.setState(2);
        presenter.effectRenderer.renderState.setState(1);
        ExportController exportPresenterImpl = presenter;
        RenderSession exporter = exportPresenterImpl.exporter;
        if (exporter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exporter");
            throw null;
        }
        exporter.listener = exportPresenterImpl;
        exportPresenterImpl.exportAction = this.action;
        ToolbarManager permissionCheckerImpl = exportPresenterImpl.drawingView.toolbar;
        if (permissionCheckerImpl != null) {
            permissionCheckerImpl.dismissAll();
        }
        presenter.hideActionMenus2();
        // The engine comes from the app settings unless the extension is "mp4", which forces MP4.
        // For example, a stored QUARAM with extension "mp4" fails as MP4, so ExportErrorMapper's
        // QUARAM retry is not reached.
        MediaKind engine = presenter.appSettings.getRenderMode();
        String extension = this.action.extension;
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) extension, (Object) "mp4")) {
            engine = MediaKind.MP4;
        }
        EngineException throwable;
        try {
            RenderSession session = presenter.exporter;
            if (session == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exporter");
                throw null;
            }
            // computeAnimationMode and the chosen engine select the encoder. Linkage errors
            // anywhere in this block are caught below.
            BaseEncoder encoder = EncoderFactory.create(presenter.computeAnimationMode(), engine);
            CameraController liveRenderer = presenter.effectRenderer;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(liveRenderer, "mEffectRenderer");
            StrokeManager strokeManager = presenter.strokeManager;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(strokeManager, "strokeManager");
            String exportFilePath = this.action.getFilePath();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(exportFilePath, "action.exportFilePath");
            // Q.a and Q.b each take the activity and the stored export quality; their int and Size
            // results go into ExportParams as bit rate and size.
            int bitRate = Q.a(presenter.activity, presenter.storage.getExportQuality());
            Size size = Q.b(presenter.activity, presenter.storage.getExportQuality());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(size, "Utils.getExportSize(cont\u2026ingStorage.exportQuality)");
            session.configure(new ExportParams(encoder, exportFilePath, liveRenderer, strokeManager, size, bitRate, null));
            throwable = null;
        } catch (UnsatisfiedLinkError e) {
            throwable = new EngineException(engine, engine.name() + " is not supported on this device");
        } catch (NoSuchFieldError e) {
            throwable = new EngineException(engine, engine.name() + " is obfuscated on this device");
        }
        if (throwable != null) {
            emitter.onError(throwable);
            return;
        }
        // complete the emitter unless it has already been disposed
        emitter.onComplete();
    }
}
