/*
 * Holds the state and behaviour of the live drawing screen, which ExportController and the
 * listener classes read and change directly. That state covers the pad, the effect renderer, the
 * action menu, the settings, the stroke manager and a state machine. The constructor sets the
 * state to 0, and playIntro readies the pad for drawing unless a close is under way.
 * onCloseRequested moves the state to 100, saves a draft, grabs a final frame and then calls
 * requestClose, which notifies closeListener. Flags such as saving, active and skipReset are set
 * from outside and steer what closing and export finishing do.
 */
package app.export;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.base.BaseStringIds;
import app.customize.CustomizeData;
import app.draw.brush.EffectNode;
import app.drawing.pad.DrawingPad;
import app.drawing.pad.DrawingPadImpl;
import app.drawing.pad.DrawingPadListener;
import app.drawing.pad.ui.ToolbarManager;
import app.effect.event.EffectEventsHolder;
import app.files.EventBus;
import app.files.PrefsUtil;
import app.gallery.widget.GuidePopupView;
import app.intro.IntroCallback;
import app.intro.IntroController;
import app.model2.UriHolder;
import app.navigation.RenderStateMachine;
import app.drawing.DrawingSettings;
import app.render2.CameraController;
import app.ui.menu.MenuCallback;
import app.ui.menu.MenuController;
import drawing.stroke.StrokeManager;
import ui.palette.ColorSource;
import ui.palette.PalettePicker;

import b.v.Q;

import com.gartenex.livemessage.menu.ActionMenuView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class DrawingPresenter implements IntroCallback, MenuCallback, GuidePopupView.GuidePopupEventListener {
    public final Activity activity;
    /**
     * The same activity as activity, under the name the screen and ExportController read.
     */
    public final Activity context;
    /**
     * playIntro installs this as the pad's listener and in the same pass binds the pad's history
     * to this presenter's strokes.
     */
    public DrawingPadListener padListener = new ControllerEventListener(this);
    public boolean hidden = false;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructed
     * the presenter. Export finishing and sample loading post their delayed work here.
     */
    public Handler handler = new Handler();
    /**
     * Set by ExportProgressListener.onSaved and LoadDrawingRunnable; while it is true,
     * onCloseRequested writes no draft.
     */
    public boolean saving = false;
    public IntroController introController;
    /**
     * Cleared by playIntro; while it is true, onCloseRequested also skips the draft.
     */
    public boolean active = false;
    public Runnable introTask = new PlayIntroTask(this);
    /**
     * One-shot flag. LoadDrawingRunnable sets it, and the next ExportProgressListener.onFinished
     * clears it instead of releasing the menus.
     */
    public boolean skipReset = false;
    public String sourceName;
    public final PalettePicker palettePicker;
    public final StrokeManager strokeManager;
    public MenuController actionMenuHolder;
    public FrameLayout container;
    public FrameLayout guideLayout;
    public FrameLayout popupLayout;
    public GuidePopupView guidePopup;
    public CameraController effectRenderer;
    public ImageView stopExportButton;
    public Uri uri;
    public DrawingSettings storage;
    public DrawingPad drawingView;
    public final EventBus eventBus;
    /**
     * Set by requestClose; while it is true, later close requests only log.
     */
    public boolean closeRequested = false;
    public CloseRequestListener closeListener;
    /**
     * LoadDrawingRunnable stores the overlay renderer's mode here before a sample's brush replaces
     * it.
     */
    public int renderMode;
    public int animationMode = 0;
    /**
     * LoadDrawingRunnable copies animationMode here when it loads a sample.
     */
    public int savedAnimationMode;
    /**
     * Values set in these files: 0 by the constructor, playIntro and export finish; 2 when
     * ExportEmitter starts an export; 100 by onCloseRequested. Once the state is 100, playIntro
     * does nothing.
     */
    public final RenderStateMachine stateManager;
    public CompositeDisposable disposables;

    /**
     * The uri is taken only when both holder and holder.uri are non-null; otherwise it stays null
     * and playIntro pushes no image. closeListener reads view only when onClose runs, so view must
     * be set before a close is accepted.
     */
    public DrawingPresenter(Activity activity, UriHolder holder, RenderStateMachine stateManager, PalettePicker palettePicker, StrokeManager strokeManager, EventBus eventBus) {
        this.stateManager = stateManager;
        this.activity = activity;
        this.context = activity;
        this.stateManager.setState(0);
        this.palettePicker = palettePicker;
        this.strokeManager = strokeManager;
        this.eventBus = eventBus;
        if (holder != null && holder.uri != null) {
            this.uri = holder.uri;
        }
        this.disposables = new CompositeDisposable();
        // Once a close request is handled, the screen the presenter drives closes.
        this.closeListener = () -> view.closeScreen();
    }

    /**
     * With no menu holder this does nothing. A holder whose actionMenuView is unset fails with
     * Kotlin's uninitialized-property exception.
     */
    public void onColorSource(ColorSource source) {
        source.getMenuColor();
        if (actionMenuHolder != null) {
            ActionMenuView menuView = this.actionMenuHolder.actionMenuView;
            if (menuView != null) {
                // menus always use the fixed light tint
                menuView.setButtonTextColor(-328966);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionMenuView");
                throw null;
            }
        }
    }

    public void hideActionMenus2() {
        timber.log.Timber.d("hideActionMenus()", new Object[0]);
        if (this.actionMenuHolder != null) {
            this.actionMenuHolder.hideMenu();
        }
    }

    public void enableGuide() {
        DrawingPad pad = this.drawingView;
        pad.guideVisible = true;
        pad.setGuideVisible(true);
    }

    /**
     * Unlike onCloseRequested, this tolerates a pad that has no toolbar.
     */
    public void hideDrawingPopup() {
        ToolbarManager permissionCheckerImpl = this.drawingView.toolbar;
        if (permissionCheckerImpl != null) {
            permissionCheckerImpl.hidePopup(0);
        }
    }

    /**
     * The state goes to 100 first, so a later playIntro does nothing. The draft is written only
     * when neither saving nor active is set and serialize returns non-empty text, and the toast
     * appears only when strokes exist. The pad's toolbar must be non-null here.
     */
    public void onCloseRequested(int requestReason) {
        stateManager.setState(100);
        if (!saving && !active) {
            String json = strokeManager.serialize();
            if (!TextUtils.isEmpty(json)) {
                storage.setStrokeData(json);
            }

            if (strokeManager.getStrokeCount() > 0) {
                Toast.makeText(activity, BaseStringIds.draft_saved, Toast.LENGTH_SHORT).show();
            }
        }

        ToolbarManager permissionCheckerImpl = drawingView.toolbar;
        AlertDialog popup = permissionCheckerImpl.popup;
        if (popup != null && popup.isShowing()) {
            permissionCheckerImpl.popup.cancel();
        }

        // The close happens inside this callback, so nothing closes until the renderer delivers a
        // frame. That frame becomes the pad background and the saving views are hidden before
        // requestClose runs.
        effectRenderer.requestFrameBitmap(bitmap -> {
            DrawingPad pad = drawingView;
            pad.showBackgroundBitmap(bitmap);
            pad.savingLayout.setVisibility(8);
            pad.savingText.setVisibility(8);
            pad.savingProgress.setVisibility(8);
            requestClose(requestReason);
        });
    }

    /**
     * The first call sets closeRequested and logs the reason name with its code: 8 logs as
     * CLOSE_REQUEST_REASON_BACK_KEY(8) and 12 as CLOSE_REQUEST_REASON_UNKNOWN(12). It then
     * notifies closeListener. Later calls only log and return.
     */
    public void requestClose(int requestReason) {
        String closeRequestReason;
        if (closeRequested) {
            timber.log.Timber.d("liveDrawingCloseRequest mAlreadyCloseRequested. return", new Object[0]);
            return;
        }

        closeRequested = true;

        switch (requestReason) {
            case 0:
                closeRequestReason = "CLOSE_REQUEST_REASON_NONE";
                break;

            case 1:
                closeRequestReason = "CLOSE_REQUEST_REASON_SAVE";
                break;

            case 2:
                closeRequestReason = "CLOSE_REQUEST_REASON_HOME_KEY";
                break;

            case 3:
                closeRequestReason = "CLOSE_REQUEST_REASON_KEYBOARD_CLOSED";
                break;

            case 4:
                closeRequestReason = "CLOSE_REQUEST_REASON_SWITCH_KEYBOARD";
                break;

            case 5:
                closeRequestReason = "CLOSE_REQUEST_REASON_SCREEN_OFF";
                break;

            case 6:
                closeRequestReason = "CLOSE_REQUEST_REASON_CLOSE_SYSTEM_DIALOG";
                break;

            case 7:
                closeRequestReason = "CLOSE_REQUEST_REASON_LOST_INPUT_CONNECTION";
                break;

            case 11:
                closeRequestReason = "CLOSE_REQUEST_REASON_ACTIVITY_PAUSED";
                break;

            case 9:
                closeRequestReason = "CLOSE_REQUEST_REASON_SELECT_CLOSE_LAYOUT";
                break;
            case 8:
                closeRequestReason = "CLOSE_REQUEST_REASON_BACK_KEY";
                break;
            case 10:
                closeRequestReason = "CLOSE_REQUEST_REASON_IMAGE_SHARED";
                break;

            default:
                closeRequestReason = "CLOSE_REQUEST_REASON_UNKNOWN";
                break;
        }

        timber.log.Timber.d("liveDrawingCloseRequest reason = %s", new Object[]{closeRequestReason + "(" + requestReason + ")"});

        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * An intro playback error is logged, then playIntro readies the pad directly.
     */
    @Override
    public void onPlaybackError(int errorCode) {
        timber.log.Timber.e("during Playing Intro, error code = %s", new Object[]{errorCode});
        playIntro();
    }


    /**
     * mode picks the palette, and a bitmap, when given, becomes the palette's image through Q.a.
     * The stop-export button gets a constant colour filter, the menus are tinted through
     * onColorSource, and the pad applies the palette as its background. playIntro calls this with
     * mode 0 and no bitmap.
     */
    public void onBitmapReady(int mode, Bitmap from) {
        ColorSource style = palettePicker.createPalette(activity, mode);
        if (from != null) {
            style.setImage(Q.a(activity, from));
        }

        ImageView button = stopExportButton;
        style.getButtonColor();
        button.setColorFilter(-328966);
        onColorSource(style);

        drawingView.applyBackground(style);
    }


    /**
     * active is cleared even while closing. Otherwise the state returns to 0 and the pad is set up
     * in this order: blocker hidden, guide preference on, brush 3, history bound to the strokes
     * and uri, listener installed, palette 0 applied, then the demo flag and background colour 0
     * stored. Pushing a uri requires the pad to be a DrawingPadImpl. A guide popup is added while
     * switch_background_popup_guide reads false, which is its default.
     */
    public final void playIntro() {
        this.active = false;
        if (this.stateManager.state != 100) {
            this.stateManager.setState(0);
            this.drawingView.hideScreenBlocker();
            PrefsUtil.setBooleanPref(this.storage.context, "LiveDrawingPreference", "drawing_pad_guide_visibility", true);
            this.drawingView.drawingController.setBrush(3);
            this.drawingView.initHistory(strokeManager, uri);
            this.drawingView.listener = padListener;
            onBitmapReady(0, null);

            PrefsUtil.setBooleanPref(this.storage.context, "LiveDrawingPreference", "demo_played", true);
            this.storage.setBackgroundColor(0);
            if (this.uri != null) {
                DrawingPadImpl padImpl = (DrawingPadImpl) this.drawingView;
                padImpl.imagePicker.pushUri(padImpl.imageLoader, this.uri);
            }
            if (!PrefsUtil.getBooleanPref(this.storage.context, "LiveDrawingPreference", "switch_background_popup_guide", false)) {
                this.guidePopup = new GuidePopupView(activity);
                this.guidePopup.setGuidePopupEventListener(this);
                this.container.addView(this.guidePopup);
            }
        }
    }

    /**
     * Does nothing when the renderer has no overlay renderer.
     */
    public void applyCustomize(CustomizeData change) {
        EffectNode old = effectRenderer.overlayRenderer;
        if (old != null) {
            old.dispatchSettings(change);
        }
    }

    /**
     * Releases the action menu; ExportProgressListener.onFinished calls this unless skipReset is
     * set.
     */
    public void onDestroyView() {
        if (actionMenuHolder != null) {
            actionMenuHolder.release();
        }
    }

    /**
     * The events are not read; any stroke event releases the renderers and restores the last scene
     * with -1.
     */
    public void onStrokeEvent(EffectEventsHolder eventsHolder) {
        effectRenderer.releaseRenderers();
        effectRenderer.restoreLastScene(-1);
    }

    public Window getWindow() {
        return activity.getWindow();
    }

    /**
     * Path of the file the running export writes; the finished export hands it to the pad.
     */
    public String exportPath;
    /**
     * Set when the export ends with the menus to be hidden instead of the view torn down.
     */
    public boolean resetPending = false;
    public android.animation.Animator introAnimator;

    public String getSavePath() {
        return exportPath;
    }

    public DrawingPad getDrawingPadController() {
        return drawingView;
    }

    public CameraController getMEffectRenderer() {
        return effectRenderer;
    }

    public ImageView getMStopExportButton() {
        return stopExportButton;
    }

    public void hideActionMenus() {
        hideActionMenus2();
    }

    /**
     * Closes the screen for the given reason; ExportController first stops a running export or
     * the intro.
     */
    public void smoothClose(int reason) {
        onCloseRequested(reason);
    }

    /**
     * Does nothing here, like onExportStop and setPreviewBitmap below; a subclass can override
     * these hooks.
     */
    public void onExportFinish() {
    }

    public void onExportStop(android.os.Bundle exitExtras) {
    }

    public void setPreviewBitmap(Bitmap bitmap) {
    }

    /**
     * Set by LiveDrawingScreen.onViewCreated: the screen, the first-run flag, the brush, the
     * screen's layouts and the system event monitor with its listener.
     */
    public LiveDrawingView view;
    public boolean demoMode = false;
    public app.brush.BrushController brush;
    public FrameLayout drawingPadContainer;
    public FrameLayout liveDrawingLayout;
    public FrameLayout touchPreventLayout;
    public boolean restoredDrawing = false;
    /**
     * The background palette index the pad last chose.
     */
    public int backgroundColor;

    /**
     * Stops the pad's stroke replay while the intro's last frame fades out; playIntro hands the
     * pad back for drawing.
     */
    public void pauseDrawing() {
        // The null checks let this run before the pad or its controller exist.
        if (drawingView != null && drawingView.drawingController != null) {
            drawingView.drawingController.stopPlayback();
        }
    }
    public system.broadcast.SystemEventMonitor externalEventReceiver;
    public system.broadcast.SystemEventMonitor.MonitorListener externalEventListener;

    /**
     * The overlay is the action menu over the pad: it shows while the pad is up for drawing and
     * hides while the pad replays or is hidden.
     */
    public void showOverlay() {
        // Both overlay methods do nothing until the action menu holder exists.
        if (actionMenuHolder != null) {
            actionMenuHolder.showMenu();
        }
    }

    public void hideOverlay() {
        if (actionMenuHolder != null) {
            actionMenuHolder.hideMenu();
        }
    }

    /**
     * Cleared when the pad is cleared or its replay ends, so a later action can start.
     */
    public Object pendingAction;
    public boolean actionInProgress;
    /**
     * The frame number of the last background bitmap the pad handed over.
     */
    public int frameIndex;
    /**
     * The quality hint popup over the action menu may show (MenuLayoutListener).
     */
    public boolean popupEnabled = true;
}
