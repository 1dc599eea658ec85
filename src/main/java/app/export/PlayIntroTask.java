/*
 * Runnable that the drawing screen posts on the presenter's handler to start the screen once its
 * view is set up. It first makes the pad's GL view visible. In demo mode it hides the toolbar,
 * shows the default menu, and gives the intro controller the stroke manager, pad, effect renderer
 * and brush. It then starts intro playback after 800 ms, unless the intro already started or the
 * intro resource is empty, and logs the result code. Outside demo mode it instead loads the
 * presenter's uri, if any, into the pad's image picker.
 */
package app.export;

import android.net.Uri;
import android.text.TextUtils;

import app.base.RawResourceIds;
import app.drawing.pad.DrawingPadImpl;
import app.drawing.pad.ui.ToolbarManager;
import app.intro.IntroController;
import app.files.MediaUtils;

import timber.log.Timber;

public class PlayIntroTask implements Runnable {
    public final DrawingPresenter controller;

    public PlayIntroTask(DrawingPresenter drawingPresenter) {
        this.controller = drawingPresenter;
    }

    @Override
    public void run() {
        this.controller.drawingView.drawingView.setVisibility(0);
        DrawingPresenter drawingPresenter = this.controller;
        boolean introStarted;
        if (!drawingPresenter.demoMode) {
            introStarted = false;
        } else {
            ToolbarManager toolbarManager = drawingPresenter.drawingView.toolbar;
            if (toolbarManager != null) {
                toolbarManager.hide();
            }
            drawingPresenter.actionMenuHolder.showDefault();
            IntroController introController = drawingPresenter.introController;
            introController.renderer = drawingPresenter.strokeManager;
            // The stroke manager's listener is cleared before the intro takes over rendering.
            introController.renderer.listener = null;
            introController.sceneView = drawingPresenter.drawingView;
            introController.scenes = drawingPresenter.effectRenderer;
            // Touch input on the pad is turned off so the user cannot draw over the intro.
            introController.sceneView.setTouchEnabled(false);
            IntroController introController2 = drawingPresenter.introController;
            introController2.brush = drawingPresenter.brush;
            // introStarted is true even when the error code below is negative, so in demo mode the
            // uri is never loaded.
            introStarted = true;
            Object[] logArgs = new Object[1];
            int errorCode;
            // Result codes: -4 if playback already started, -1 if the intro resource is empty once
            // newlines are removed, and 0 if the first advance was scheduled.
            if (introController2.started) {
                errorCode = -4;
            } else if (TextUtils.isEmpty(MediaUtils.readRawResource(introController2.context, RawResourceIds.intro).replace("\n", ""))) {
                errorCode = -1;
            } else {
                introController2.sceneView.listener = introController2.playback;
                // Playback receives the pad's events and advances first after 800 ms.
                introController2.handler.postDelayed(introController2.advanceTask, 800L);
                errorCode = 0;
            }
            logArgs[0] = errorCode;
            Timber.i("IntroManager playIntro errorCode = %s", logArgs);
        }
        if (!introStarted) {
            DrawingPresenter current = this.controller;
            Uri uri = current.uri;
            // With a null uri nothing is loaded and the pad keeps its current content.
            if (uri != null) {
                DrawingPadImpl drawingPad = (DrawingPadImpl) current.drawingView;
                drawingPad.imagePicker.pushUri(drawingPad.imageLoader, uri);
            }
        }
    }
}
