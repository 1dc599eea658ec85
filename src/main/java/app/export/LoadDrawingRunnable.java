/*
 * Loads a bundled sample drawing into the pad and prepares its export. It flags the controller so
 * the coming export finish keeps the menus and no draft is saved, detaches the stroke listener,
 * and records the renderer's mode and the animation mode. It then applies the sample's brush and
 * background, reads the sample's stroke file from the app assets and restores it into the
 * StrokeManager. ProgressRunnable is posted 200 ms later with a SampleExportAction that reports
 * back through ExportSampleCallback.
 */
package app.export;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.drawing.pad.DrawingPad;
import app.render.StrokePreviewController;
import app.render2.CameraController;
import app.sample.Sample;
import app.share.SampleExportAction;

import io.reactivex.functions.Action;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ui.palette.ColorSource;
import ui.palette.ImageColors;

public final class LoadDrawingRunnable implements Action {
    public final LoadDrawingMapper mapper;

    public LoadDrawingRunnable(LoadDrawingMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void run() throws Exception {
        InputStream inputStream;
        LoadDrawingMapper loadMapper = this.mapper;
        ExportController presenter = loadMapper.presenter;
        Sample sample = loadMapper.sample;


        presenter.skipReset = true;
        presenter.saving = true;
        presenter.strokeManager.listener = null;
        presenter.drawingView.guideText.setVisibility(8);
        Activity activity = presenter.activity;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "context");
        SampleExportAction sampleExportAction = new SampleExportAction(activity, sample.name);

        sampleExportAction.listener = new ExportSampleCallback(presenter, sample);

        CameraController liveRenderer = presenter.effectRenderer;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(liveRenderer, "mEffectRenderer");
        // renderMode keeps the overlay renderer's mode from before the sample's brush is applied.
        // The brush is changed only when the sample's brush differs.
        presenter.renderMode = liveRenderer.overlayRenderer.mode;
        int sampleMode = sample.getBrush();
        CameraController liveRenderer2 = presenter.effectRenderer;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(liveRenderer2, "mEffectRenderer");
        if (sampleMode != liveRenderer2.overlayRenderer.mode) {
            DrawingPad padView = presenter.drawingView;
            padView.drawingController.setBrush(sample.getBrush());
        }
        presenter.savedAnimationMode = presenter.animationMode;
        // Background type 0 is a palette colour: the current bitmap is backed up and the palette
        // for the sample's colour index is applied as pixels. The cast requires createPalette to
        // return ImageColors.
        if (sample.backgroundType == 0) {
            DrawingPad padView2 = presenter.drawingView;
            int backgroundColor = sample.backgroundColor;
            padView2.backupBitmap();
            padView2.backgroundType = 0;
            ColorSource style = padView2.palette.createPalette(padView2.activity, backgroundColor);
            StrokePreviewController controller = padView2.drawingController;
            ImageColors colors = (ImageColors) style;
            padView2.drawingController.applyPixels(colors.colorPair);
        } else {
            // Any other type loads an asset image as the pad bitmap. If the asset cannot be
            // opened, the error is only logged and the pad keeps its background.
            try {
                inputStream = activity.getAssets().open(sample.getBackgroundImageFile());
                DrawingPad padView3 = presenter.drawingView;
                Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream);
                padView3.backupBitmap();
                padView3.backgroundType = 1;

                StrokePreviewController l = padView3.drawingController;
                l.mBitmap = decodedBitmap;
                l.redrawBitmap();

                inputStream.close();
            } catch (IOException e) {
                timber.log.Timber.e(e);
            }
        }

        // If the stroke file cannot be opened, the error is logged and run then ends with a
        // null-pointer exception from throwNpe, after the background has already changed.
        try {
            inputStream = activity.getAssets().open(sample.strokeFile);
        } catch (IOException e) {
            timber.log.Timber.e(e);
            inputStream = null;
        }

        if (inputStream != null) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            // The first readLine is outside the try, so its IOException leaves run. Lines are
            // joined with no separator: the lines {"a": and 1} restore as {"a":1}.
            String readLine = bufferedReader.readLine();
            try {
                for (; readLine != null; readLine = bufferedReader.readLine()) {
                    builder.append(readLine);
                }
                inputStream.close();
            } catch (Exception e2) {
                timber.log.Timber.e(e2);
            }
            presenter.strokeManager.restore(builder.toString());
            // ProgressRunnable receives the action 200 ms after the strokes are restored.
            presenter.handler.postDelayed(new ProgressRunnable(presenter, sampleExportAction), 200);
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
