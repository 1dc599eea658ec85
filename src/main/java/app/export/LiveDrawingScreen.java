/*
 * Conductor screen that inflates the live drawing layout and, in onViewCreated, wires its injected
 * ExportController: settings, first-run demo values, restored strokes, drawing pad sizing, action
 * menu, a delayed intro task, event bus subscriptions and a system broadcast receiver. onAttach
 * and onDetach resume and pause the pad's GL surface, and onDetach first stops any running export.
 * onDestroyView undoes the receiver, subscriptions and pending intro task. Sticker, background and
 * sample picks are handed to the controller after a 200 ms timer on the main thread. Back is a
 * two-press exit guarded by a hint toast.
 */
package app.export;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.v.Q;

import app.startup.AppNavigator;
import app.base.BaseController;
import app.base.AttachableView;
import app.base.DimenRes;
import app.base.IdRes;
import app.base.IntegerResourceIds;
import app.base.LayoutRes;
import app.brush.BrushController;
import ui.palette.ColorSource;
import app.di.Injector;
import app.drawing.pad.DrawingPad;
import app.drawing.pad.DrawingPadImpl;
import app.render.RenderSurfaceView;
import app.collection.ui.CollectionController;
import app.drawing.pad.ui.ToolbarManager;
import app.render2.CameraController;
import app.customize.CustomizeData;
import app.customize.CustomizeDialogFragment;
import app.effect.event.EffectEventsHolder;
import app.effect.event.EffectApplyEvent;
import app.intro.IntroController;
import app.export.encode.Ids;
import app.main.Layouts;
import app.main.Strings;
import app.ui.menu.MenuController;
import app.model2.ImageSource;
import app.sample.Sample;
import app.drawing.DrawingSettings;
import app.drawing.PreferenceStore;
import system.broadcast.SystemEventMonitor;
import app.navigation.RenderStateMachine;
import app.gallery.GalleryFragment;
import app.imagecrop.ImageCropFragment;
import sticker.view.StickerFragment;
import app.files.PrefsUtil;
import app.rx.RxSchedulers;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.gartenex.livemessage.LiveDrawingService;
import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;
import com.gartenex.livemessage.menu.ActionMenuView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class LiveDrawingScreen extends BaseController implements LiveDrawingView,
        StickerFragment.OnStickerSelectedListener, GalleryFragment.GalleryListener, ImageCropFragment.CropResultListener,
        CollectionController.OnSampleSelectedListener, BackgroundSelectionListener {
    /**
     * Set by Injector.inject in onViewCreated; callbacks that run before that throw an
     * uninitialized-property exception.
     */
    public ExportController liveDrawingController;
    /**
     * Exit hint from the last back press that showed one; null until then, and handleBack reads
     * its visibility to detect a second press.
     */
    public Toast toast;
    /**
     * Injected presenter whose chat head setting decides whether LiveDrawingService is stopped
     * while this screen is shown and restarted when it closes by back; detached in onDestroyView.
     */
    public ExportPresenterBase presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        if (container == null) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            throw null;
        }
        // attachToRoot is false, so the container only supplies layout params and the caller adds
        // the returned view.
        View inflate = inflater.inflate(Layouts.view_live_drawing, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026rawing, container, false)");
        return inflate;
    }

    @Override
    public void closeScreen() {
        Router router = getRouter();
        Intrinsics.checkExpressionValueIsNotNull(router, "router");
        Activity activity = router.getActivity();
        // Finishing needs the hosting activity; a router without one throws a
        // NullPointerException.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        activity.finish();
    }

    @Override
    public boolean handleBack() {
        // Returning true consumes the back press; returning false lets the router handle it.
        Toast currentToast = toast;
        boolean toastShown;
        if (currentToast != null) {
            View toastView = currentToast.getView();
            Intrinsics.checkExpressionValueIsNotNull(toastView, "toast.view");
            toastShown = toastView.isShown();
        } else {
            toastShown = false;
        }
        // A second back press while the exit hint is visible closes the screen.
        if (toastShown) {
            Toast shownToast = toast;
            if (shownToast == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toast");
                throw null;
            }
            shownToast.cancel();
            ExportController controller = liveDrawingController;
            // With no controller, a second press returns false so the host handles back normally.
            if (controller != null) {
                // When the chat head setting is on, closing starts LiveDrawingService again, the
                // counterpart of onViewCreated stopping it.
                controller.smoothClose(8);
                ExportPresenterBase livePresenter = presenter;
                if (livePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                if (livePresenter.settings.isChatHeadEnabled()) {
                    Application application = ((AppNavigator) livePresenter.navigation).application;
                    application.startService(LiveDrawingService.createIntent(application));
                }
                return true;
            }
            return false;
        }
        ExportController controller = liveDrawingController;
        if (controller != null) {
            ImageView stopButton = controller.stopExportButton;
            boolean handled;
            // A visibility of 0 is View.VISIBLE. If the stop button is visible and the state is
            // not 2, handled becomes true, which skips the hint and returns false. If the state is
            // 2, the export is stopped with code 0 and the hint is still shown. If the button is
            // hidden, only the hint is shown.
            if (stopButton != null && stopButton.getVisibility() == 0) {
                if (controller.stateManager.state != 2) {
                    handled = true;
                } else {
                    controller.handleExportStop(0);
                    handled = false;
                }
            } else {
                handled = false;
            }
            if (!handled) {
                Resources resources = getResources();
                if (resources == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String appName = resources.getString(Strings.app_name);
                Context context = getApplicationContext();
                Resources resources2 = getResources();
                if (resources2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String hintFormat = resources2.getString(Strings.tap_back_button_again_to_close);
                Intrinsics.checkExpressionValueIsNotNull(hintFormat, "resources!!.getString(R.\u2026ck_button_again_to_close)");
                Object[] formatArgs = {appName};
                // The hint format takes the app name as its only argument, for example "Tap back
                // again to close %s" becomes that sentence ending with the app's name.
                String hint = String.format(hintFormat, Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkExpressionValueIsNotNull(hint, "java.lang.String.format(format, *args)");
                // Duration 0 is Toast.LENGTH_SHORT, so the second press must come while this short
                // toast is still shown.
                Toast makeText = Toast.makeText(context, hint, 0);
                Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast.makeText(applicati\u2026      Toast.LENGTH_SHORT)");
                toast = makeText;
                Toast newToast = toast;
                if (newToast == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toast");
                    throw null;
                }
                newToast.show();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // Injection must come first, because every step below reads the injected controller.
        Injector.inject(this);
        ExportController controller = liveDrawingController;
        DrawingPresenter drawingPresenter = controller;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveDrawingController");
            throw null;
        }
        controller.view = this;
        // The state machine starts from initial state 10. The demo branch below can move it to
        // state 4 before anything else reads it.
        controller.stateManager.initialState = 10;
        controller.storage = new DrawingSettings(controller.context);
        // When demo_played is false, demo mode is entered and fixed demo values for background
        // type, background colour, effect, pen size and pen colour are written to preferences
        // before the brush and pad read them.
        if (!PrefsUtil.getBooleanPref(((PreferenceStore) controller.storage.store).context, "LiveDrawingPreference", "demo_played", false)) {
            controller.demoMode = true;
            PrefsUtil.setIntPref(((PreferenceStore) controller.storage.store).context, "LiveDrawingPreference", "background_type", 0);
            controller.storage.setBackgroundColor(12);
            PrefsUtil.setIntPref(((PreferenceStore) controller.storage.store).context, "LiveDrawingPreference", "effect_type", 3);
            PrefsUtil.setIntPref(((PreferenceStore) controller.storage.store).context, "LiveDrawingPreference", "pen_size", 30);
            controller.storage.setPenColorIndex(3, 2);
            controller.stateManager.setState(4);
            controller.introController = new IntroController(controller.context);
            controller.introController.callback = controller;
        }
        controller.brush = new BrushController(controller.context);
        String savedStrokes;
        // Saved strokes are read only outside demo mode. An empty or null value skips the restore.
        if (!controller.demoMode) {
            savedStrokes = PrefsUtil.getStringPref(((PreferenceStore) controller.storage.store).context, "LiveDrawingPreference", "stroke_data", "");
        } else {
            savedStrokes = null;
        }
        if (!TextUtils.isEmpty(savedStrokes)) {
            Object[] logArgs = new Object[0];
            Timber.i("restore StrokeData from storage()", logArgs);
            controller.strokeManager.restore(savedStrokes);
        }
        ((PreferenceStore) controller.storage.store).putString("stroke_data", "");
        FrameLayout backArea = (FrameLayout) view.findViewById(IdRes.back_area_in_layout);
        controller.drawingPadContainer = (FrameLayout) view.findViewById(IdRes.drawing_pad_container);
        controller.liveDrawingLayout = (FrameLayout) view.findViewById(IdRes.live_drawing);
        controller.touchPreventLayout = (FrameLayout) view.findViewById(IdRes.touch_prevent_layout);
        controller.stopExportButton = (ImageView) view.findViewById(IdRes.stop_export_button);
        // The stop button's clicks go to the controller through ActionClickListener.
        controller.stopExportButton.setOnClickListener(new ActionClickListener(controller));
        controller.container = controller.liveDrawingLayout;
        controller.externalEventListener = new ExternalEventListener(controller);
        Activity context = controller.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "this.context.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkExpressionValueIsNotNull(configuration, "this.context.resources.configuration");
        // Layout direction 1 is right-to-left, so the stop button is mirrored around its vertical
        // axis.
        if (configuration.getLayoutDirection() == 1) {
            ImageView imageView = controller.stopExportButton;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "this.mStopExportButton");
            imageView.setRotationY(180.0F);
        }
        // The pad is built only after storage and the palette exist, and it receives the brush
        // right away.
        controller.drawingView = new DrawingPadImpl(controller.context, controller.drawingPadContainer, controller.storage,
                controller.palettePicker, this, controller.homeRouter);
        controller.drawingView.setBrush(controller.brush);
        DrawingPad drawingPad = controller.drawingView;
        drawingPad.adapter = new BitmapCallback(controller);
        // The pad draws through the effect renderer, which the presenter keeps.
        controller.effectRenderer = new CameraController(controller.context);
        drawingPad.initRenderer(controller.effectRenderer);
        // A non-zero background type means a bitmap background. If no stored bitmap exists, the
        // type falls back to 0 so the colour path below applies.
        if (drawingPad.backgroundType != 0) {
            Bitmap bitmap = drawingPad.settings.getBackgroundBitmap();
            if (bitmap != null) {
                drawingPad.drawingController.mBitmap = bitmap;
                drawingPad.container.setBackground(Q.a(drawingPad.activity, bitmap));
            } else {
                Object[] logArgs = new Object[0];
                Timber.d("Background typs is bitmap but bitmap file not exist. force set background type to color",
                        logArgs);
                drawingPad.backgroundType = 0;
            }
        }
        int orientation = drawingPad.activity.getResources().getConfiguration().orientation;
        ToolbarManager toolbarManager = drawingPad.toolbar;
        // Resetting the toolbar and closing its colour, size and effect panels makes the pad start
        // with no panel open.
        toolbarManager.reset();
        toolbarManager.toolbar.closeColorPanel();
        toolbarManager.toolbar.closeSizePanel();
        toolbarManager.toolbar.closeEffectPanel();
        FrameLayout drawingPadLayout = (FrameLayout) drawingPad.container.findViewById(IdRes.drawing_pad_layout);
        if (drawingPadLayout != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) drawingPadLayout.getLayoutParams();
            // Only the top margin of the pad layout is set, from the drawing_view_top_margin
            // dimension.
            layoutParams.setMargins(0, (int) drawingPad.activity.getResources().getDimension(DimenRes.drawing_view_top_margin), 0,
                    0);
            drawingPadLayout.setLayoutParams(layoutParams);
        }
        ToolbarManager toolbarManager2 = drawingPad.toolbar;
        toolbarManager2.reset();
        toolbarManager2.toolbar.closeColorPanel();
        toolbarManager2.toolbar.closeSizePanel();
        toolbarManager2.toolbar.closeEffectPanel();
        Activity activity = controller.context;
        Intrinsics.checkExpressionValueIsNotNull(activity, "context");
        Resources activityResources = activity.getResources();
        Intrinsics.checkExpressionValueIsNotNull(activityResources, "context.resources");
        int currentOrientation = activityResources.getConfiguration().orientation;
        FrameLayout.LayoutParams liveParams = (FrameLayout.LayoutParams) controller.liveDrawingLayout.getLayoutParams();
        Point screenSize = Q.a(controller.context);
        int margin;
        int height;
        int padSize;
        // When Q.b is true, height = screenSize.x + top panel + bottom panel − 2×margin, and pad
        // side = screenSize.x − 2×margin. With x 1080, panels 150 and 200, and margin 40, the
        // height is 1510 and the pad is 1000. Otherwise the pad side is screenSize.y − 2×margin
        // and the height is -1, which is MATCH_PARENT.
        if (Q.b(controller.context, currentOrientation)) {
            margin = Q.a(controller.context, screenSize.x, screenSize.y, currentOrientation);
            int fullHeight = screenSize.x + (int) controller.context.getResources().getDimension(DimenRes.top_panel_height)
                    + (int) controller.context.getResources().getDimension(DimenRes.bottom_panel_height);
            int doubleMargin = margin * 2;
            height = fullHeight - doubleMargin;
            padSize = screenSize.x - doubleMargin;
        } else {
            margin = Q.a(controller.context, screenSize.x, screenSize.y, currentOrientation);
            padSize = screenSize.y - margin * 2;
            height = -1;
        }
        // Width -1 is MATCH_PARENT, gravity 80 is Gravity.BOTTOM, and the margins are horizontal
        // only, so the layout sits at the bottom inset by margin on each side.
        liveParams.width = -1;
        liveParams.height = height;
        liveParams.setMargins(margin, 0, margin, 0);
        liveParams.gravity = 80;
        controller.liveDrawingLayout.setLayoutParams(liveParams);
        FrameLayout.LayoutParams touchParams = (FrameLayout.LayoutParams) controller.touchPreventLayout.getLayoutParams();
        // getWidth is 0 before the first layout pass, so the touch layer then falls back to -1,
        // which is MATCH_PARENT.
        touchParams.width = controller.liveDrawingLayout.getWidth();
        if (touchParams.width <= 0) {
            touchParams.width = -1;
        }
        // Orientation 2 is landscape. There, unless Q.d is true, the touch-prevent layer fills the
        // parent. In every other case it takes the live layout's height.
        if (!Q.d(controller.context) && currentOrientation == 2) {
            touchParams.width = -1;
            touchParams.height = -1;
        } else {
            touchParams.height = height;
        }
        // Gravity 81 is bottom combined with centre-horizontal, which matches where the live
        // layout sits.
        touchParams.gravity = 81;
        controller.touchPreventLayout.setLayoutParams(touchParams);
        DrawingPad sizedPad = (DrawingPadImpl) controller.drawingView;
        // canvasSize is the square side used for the pad layout, the guide text and the touch
        // tracker below, so all of them agree.
        sizedPad.canvasSize = padSize;
        FrameLayout padLayout = (FrameLayout) sizedPad.container.findViewById(IdRes.drawing_pad_layout);
        if (padLayout != null) {
            FrameLayout.LayoutParams padParams = (FrameLayout.LayoutParams) padLayout.getLayoutParams();
            padParams.height = padParams.width = sizedPad.canvasSize;
            padLayout.setLayoutParams(padParams);
        }
        TextView hintView = sizedPad.guideText;
        if (hintView != null) {
            int size;
            // Gravity 17 is center, so the guide text fills the square canvas and is centred in
            // it.
            hintView.setLayoutParams(new FrameLayout.LayoutParams(size = sizedPad.canvasSize, size, 17));
        }
        sizedPad.drawingController.initTouchTracker(sizedPad.canvasSize);
        ToolbarManager sizedToolbar = sizedPad.toolbar;
        if (sizedToolbar != null) {
            int size = sizedPad.canvasSize;
            ToolbarView toolbarView = sizedToolbar.toolbar;
            if (toolbarView != null) {
                toolbarView.setContentViewSize(size);
            }
        }
        // History is set up with the stroke manager and the presenter's uri only after the canvas
        // size is known. Pad events then go to the presenter's padListener.
        controller.drawingView.initHistory(controller.strokeManager, controller.uri);
        DrawingPad loadedPad = controller.drawingView;
        loadedPad.listener = controller.padListener;
        // The toolbar is shown only outside demo mode. In demo mode PlayIntroTask hides it while
        // the intro plays.
        if (!controller.demoMode) {
            ToolbarManager visibleToolbar = loadedPad.toolbar;
            visibleToolbar.show();
            visibleToolbar.toolbar.setVisibility(0);
            visibleToolbar.toolbar.setEnabled(true);
        }
        DrawingPad drawingPad2 = controller.drawingView;
        Intrinsics.checkExpressionValueIsNotNull(drawingPad2, "drawingPadController");
        ColorSource colorSource = controller.palettePicker.palette;
        ImageView imageView2 = controller.stopExportButton;
        colorSource.getIconColor();
        imageView2.setColorFilter(-328966);
        // The current palette goes both to the controller and to the pad background so they start
        // from the same colours.
        controller.onColorSource(controller.palettePicker.palette);
        ColorSource colorSource2 = controller.palettePicker.palette;
        controller.drawingView.applyBackground(colorSource2);
        // Inflating with liveDrawingLayout as the root attaches the menu to it and returns that
        // root, so the menu view is then found by id.
        ActionMenuView actionMenuView = (ActionMenuView) LayoutInflater.from(controller.context)
                .inflate(LayoutRes.action_menu_layout, controller.liveDrawingLayout).findViewById(IdRes.action_menu_layout);
        // The menu controller is created only once and kept for later view creations, with the
        // controller as its callback.
        if (controller.actionMenuHolder == null) {
            controller.actionMenuHolder = new MenuController();
            controller.actionMenuHolder.callback = controller;
        }
        MenuController menuController = controller.actionMenuHolder;
        if (actionMenuView == null) {
            Intrinsics.checkParameterIsNotNull(actionMenuView, "actionMenuView");
            throw null;
        }
        menuController.actionMenuView = actionMenuView;
        ActionMenuView menuView = menuController.actionMenuView;
        if (menuView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionMenuView");
            throw null;
        }
        menuView.initialize();
        ActionMenuView menuView2 = menuController.actionMenuView;
        if (menuView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionMenuView");
            throw null;
        }
        menuView2.setActionMenuItemClickListener(menuController);
        // Outside demo mode, a previously selected menu item is shown again. Failing that,
        // restored strokes switch the menu to editing and set restoredDrawing. With neither, the
        // default menu is shown. Demo mode always uses the default menu.
        if (!controller.demoMode) {
            MenuController currentMenu = controller.actionMenuHolder;
            if (currentMenu.selectedItem != null) {
                currentMenu.showSelected(true);
            } else if (controller.strokeManager.getStrokeCount() > 0) {
                controller.restoredDrawing = true;
                controller.actionMenuHolder.showEditing();
            } else {
                controller.actionMenuHolder.showDefault();
            }
        } else {
            controller.actionMenuHolder.showDefault();
        }
        int state = controller.stateManager.state;
        // States 1 and 2 force the default menu, overriding the choice above.
        if (state == 1 || state == 2) {
            controller.actionMenuHolder.showDefault();
        }
        int startDelay = controller.context.getResources().getInteger(IntegerResourceIds.dedicate_mode_start_delay);
        // In demo mode the intro task runs at once. Otherwise it waits the
        // dedicate_mode_start_delay resource value; onDestroyView removes it if it is still
        // pending.
        int delay = controller.demoMode ? 0 : startDelay;
        controller.handler.postDelayed(controller.introTask, delay);
        // Both event bus subscriptions go into the controller's disposables, so onDestroyView's
        // clear ends them. The lambdas use drawingPresenter, the same object as controller.
        controller.disposables.add(controller.eventBus.subject.ofType(EffectApplyEvent.class).map(ExportItemMapper.INSTANCE).subscribe((Consumer<CustomizeData>) event -> {
            drawingPresenter.applyCustomize(event);
        }));
        controller.disposables.add(controller.eventBus.subject.ofType(EffectEventsHolder.class).subscribe((Consumer<EffectEventsHolder>) event -> {
            drawingPresenter.onStrokeEvent(event);
        }));
        // The receiver is registered here and marked registered, so onDestroyView unregisters it
        // only once.
        controller.externalEventReceiver = new SystemEventMonitor(controller.context, controller.stateManager);
        SystemEventMonitor systemEventMonitor = controller.externalEventReceiver;
        if (systemEventMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalEventReceiver");
            throw null;
        }
        systemEventMonitor.listener = controller.externalEventListener;
        systemEventMonitor.context.registerReceiver(systemEventMonitor.receiver, systemEventMonitor.filter);
        systemEventMonitor.registered = true;
        // These checks throw if the layout lacks the effect or ivAr view, before the click
        // listener is attached.
        Intrinsics.checkExpressionValueIsNotNull(view.findViewById(IdRes.btEffect), "view.findViewById(R.id.btEffect)");
        Intrinsics.checkExpressionValueIsNotNull(view.findViewById(IdRes.ivAr), "view.findViewById<View>(R.id.ivAr)");
        // The effect customize panel opens from its button as a bottom sheet.
        view.findViewById(IdRes.btEffect).setOnClickListener(v -> new CustomizeDialogFragment()
                .show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "customize"));
        ExportPresenterBase livePresenter = presenter;
        if (livePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // While this screen shows, the chat head service is stopped when the setting is on.
        // handleBack restarts it on close.
        if (livePresenter.settings.isChatHeadEnabled()) {
            Application application = ((AppNavigator) livePresenter.navigation).application;
            application.stopService(LiveDrawingService.createIntent(application));
        }
    }

    @Override
    public void onDetach(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        ExportController controller = liveDrawingController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveDrawingController");
            throw null;
        }
        RenderStateMachine stateManager = controller.stateManager;
        Intrinsics.checkExpressionValueIsNotNull(stateManager, "stateManager");
        // A running export (state 2) is stopped with code 11 before the GL surface pauses.
        if (stateManager.state == 2) {
            controller.handleExportStop(11);
        }
        // The surface is paused here and resumed in onAttach, so rendering runs only while the
        // view is attached.
        RenderSurfaceView surfaceView = controller.drawingView.drawingView;
        if (surfaceView != null) {
            surfaceView.onPause();
        }
    }

    @Override
    public void onDestroyView(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        ExportController controller = liveDrawingController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveDrawingController");
            throw null;
        }
        SystemEventMonitor systemEventMonitor = controller.externalEventReceiver;
        if (systemEventMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalEventReceiver");
            throw null;
        }
        // Unregistering only while registered avoids the IllegalArgumentException Android throws
        // for a receiver that is not registered.
        if (systemEventMonitor.registered) {
            systemEventMonitor.context.unregisterReceiver(systemEventMonitor.receiver);
        }
        systemEventMonitor.registered = false;
        // clear disposes the event subscriptions and any pending 200 ms pick timers, but leaves
        // the container usable for the next onViewCreated.
        controller.disposables.clear();
        // Removing the intro task stops it from touching the pad after the view is gone.
        controller.handler.removeCallbacks(controller.introTask);
        DrawingPad drawingPad = controller.drawingView;
        if (drawingPad != null) {
            FrameLayout frameLayout = drawingPad.container;
            if (frameLayout != null) {
                // The pad's toolbar layout is removed from its container only when the pad, its
                // container and that layout all exist.
                ViewGroup viewGroup = (ViewGroup) frameLayout.findViewById(IdRes.drawing_pad_toolbar_layout);
                if (viewGroup != null) {
                    drawingPad.container.removeView(viewGroup);
                }
            }
        }
        AttachableView basePresenter = presenter;
        if (basePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The presenter is detached last, after the controller's resources are released.
        basePresenter.detach();
    }

    @Override
    public void onStickerSelected(String path) {
        if (path == null) {
            Intrinsics.checkParameterIsNotNull(path, "path");
            throw null;
        }
        ExportController controller = liveDrawingController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveDrawingController");
            throw null;
        }
        CompositeDisposable disposables = controller.disposables;
        // The sticker path reaches the controller through DelayedTaskMapper only after a 200 ms
        // timer, observed on the main thread scheduler.
        Disposable disposable = Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(controller.threadScheduler.mainThread()).flatMapCompletable(new DelayedTaskMapper(controller, path)).subscribe();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.timer(200, MI\u2026            }.subscribe()");
        Q.a(disposables, disposable);
    }

    @Override
    public void onImageSelected(String path, int imageType) {
        if (path == null) {
            Intrinsics.checkParameterIsNotNull(path, "path");
            throw null;
        }
        DrawingPresenter drawingPresenter = liveDrawingController;
        if (drawingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveDrawingController");
            throw null;
        }
        // Gallery images go straight to the pad with their type, with no delay, unlike the other
        // pickers.
        drawingPresenter.drawingView.addImage(path, imageType);
    }

    @Override
    public void onBackgroundSelected(ImageSource background) {
        if (background == null) {
            Intrinsics.checkParameterIsNotNull(background, "background");
            throw null;
        }
        ExportController controller = liveDrawingController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveDrawingController");
            throw null;
        }
        CompositeDisposable disposables = controller.disposables;
        // The background source is applied through BitmapMapper after the same 200 ms main-thread
        // delay.
        Disposable disposable = Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(controller.threadScheduler.mainThread()).flatMapCompletable(new BitmapMapper(controller, background)).subscribe();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.timer(200, MI\u2026            }.subscribe()");
        Q.a(disposables, disposable);
    }

    @Override
    public void onImageSelected(Sample sample) {
        if (sample == null) {
            Intrinsics.checkParameterIsNotNull(sample, "sample");
            throw null;
        }
        ExportController controller = liveDrawingController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveDrawingController");
            throw null;
        }
        CompositeDisposable disposables = controller.disposables;
        // A picked sample is loaded through LoadDrawingMapper after the same 200 ms main-thread
        // delay.
        Disposable disposable = Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(controller.threadScheduler.mainThread()).flatMapCompletable(new LoadDrawingMapper(controller, sample)).subscribe();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.timer(200, MI\u2026            }.subscribe()");
        Q.a(disposables, disposable);
    }

    @Override
    public void onAttach(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        DrawingPresenter drawingPresenter = liveDrawingController;
        if (drawingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveDrawingController");
            throw null;
        }
        DrawingPad drawingPad = drawingPresenter.drawingView;
        GLSurfaceView glView = drawingPad.drawingView;
        // The GL view is resumed and asked for a frame, so the pad redraws after onDetach paused
        // it.
        if (glView != null) {
            glView.onResume();
            drawingPad.drawingView.requestRender();
        }
    }

    public LiveDrawingScreen() {
        super(null, 1);
        // RETAIN_DETACH keeps the view when the controller is detached rather than destroying it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }
}
