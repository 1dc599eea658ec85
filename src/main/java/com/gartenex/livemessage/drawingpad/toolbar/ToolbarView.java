/*
 * Drawing-pad toolbar view that looks up child views from its inflated layout and turns touches
 * and clicks on them into calls on the drawing controller and toolbar manager, reached through
 * toolbarSelectListener. It also animates the controller row, the stroke progress bar and the
 * gallery picker between drawing and idle states. initViews must run first: it fills the view
 * fields, registers this object as touch listener for the three chooser views and as click
 * listener for the rest, and most other methods dereference those fields. Pressing a chooser view
 * opens chooser 101, 102 or 103, which closeEffectPanel, closeSizePanel and closeColorPanel close
 * again. Nearly every handler casts toolbarSelectListener to DrawingModeController, so any other
 * ToolbarListener fails with ClassCastException.
 */
package com.gartenex.livemessage.drawingpad.toolbar;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import common.util.OrientationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.animation.EaseInOutInterpolator;
import app.base.ColorRes;
import app.base.DimenRes;
import app.base.DrawableRes;
import app.base.IdRes;
import app.drawing.pad.DrawingPad;
import app.drawing.pad.DrawingPadImpl;
import app.drawing.pad.DrawingPadListener;
import app.drawing.pad.PickerTypeCallback;
import app.render.RendererCallback;
import app.render.StrokePreviewController;
import app.drawing.pad.ui.DragStarter;
import app.drawing.pad.ui.DrawingModeController;
import app.drawing.pad.ui.FadeInHandler;
import app.drawing.pad.ui.HideToolbarRunnable;
import app.drawing.pad.ui.ShowButtonsRunnable;
import app.drawing.pad.ui.ShowToolbarRunnable;
import app.drawing.pad.ui.ToolbarAnimHandler;
import app.drawing.pad.ui.ToolbarCallback;
import app.drawing.pad.ui.ToolbarImageTarget;
import app.drawing.pad.ui.ToolbarImageTargetAlt;
import app.drawing.pad.ui.ToolbarListener;
import app.drawing.pad.ui.ToolbarManager;
import app.files.ColorPalettes;
import app.files.DrawingIconResolver;
import ui.palette.ColorSource;
import ui.palette.ImageColors;
import app.render2.CameraController;
import drawing.stroke.StrokeManager;

import com.google.android.instantapps.InstantApps;

import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

import java.io.File;

import timber.log.Timber;

public class ToolbarView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Receives message code 1, which setOnDrawingMode posts 300 ms after drawing ends and removes
     * again when drawing starts; what happens on arrival lives in ToolbarAnimHandler.
     */
    public Handler messageHandler = new ToolbarAnimHandler(this);

    /**
     * Told once per gesture when a downward drag passes the threshold in onTouch; may stay null,
     * in which case the drag is only recorded in the dragging flag.
     */
    public DragStartListener dragStartListener;

    public ImageView effectTypeButton;

    public ImageView penColorButton;

    public ImageView galleryColorButton;

    public ImageView galleryButton;

    public ImageView galleryAvatarButton;

    public ToolbarListener toolbarSelectListener;

    public ToolbarPenSizeView penSizeView;

    /**
     * Last animator started by animateStrokeProgress, kept so that a direct, non-animated update
     * can cancel it before it overwrites the new value.
     */
    public ObjectAnimator progressAnimator = null;

    /**
     * Y of the last ACTION_DOWN in the touched view's coordinates, truncated to int; onTouch
     * measures drag distance from it.
     */
    public int touchStartY;

    public FrameLayout collectionLayout;

    public ImageView collectionImage;

    public ProgressBar strokeProgressBar;
    /**
     * Bar colours written by applyTheme and reused by animateStrokeProgress whenever the limit
     * state flips; all three stay 0 until applyTheme has run.
     */
    public int progressBackgroundColor;

    public int progressTintColor;
    public int progressLimitColor;

    /**
     * setOnDrawingMode runs this directly when drawing starts and removes any pending post of it
     * when drawing ends.
     */
    public Runnable pickerHideRunnable = new HideToolbarRunnable(this);

    /**
     * True while the last progress set was above 2400; applyTheme reads it to pick the limit tint
     * or the normal tint.
     */
    public boolean strokeLimitReached = false;

    /**
     * View id of the selected gallery picker button, or 0 after resetPickerIcons;
     * setPickerSelection compares against it to turn a second tap on the same button into a
     * deselect.
     */
    public int currentPickerId;
    public LinearLayout pickerLayout;
    public FrameLayout pickerListLayout;

    public ImageView settingsButton;

    /**
     * Posted 400 ms ahead by showControllerDelayed and removed by animateControllerAndProgress, so
     * hiding the controller cancels a pending show.
     */
    public Runnable controllerShowRunnable = new ShowButtonsRunnable(this);
    /**
     * Run directly when drawing mode ends, and its pending posts are removed when drawing starts.
     */
    public Runnable toolbarHideRunnable = new ShowToolbarRunnable(this);
    /**
     * Carries message code 10002, posted by showGalleryDelayed and removed by
     * cancelGalleryDelayedHide.
     */
    public Handler galleryHandler = new FadeInHandler(this);
    public LinearLayout beforeDrawingLayout;
    public LinearLayout controllerLayout;
    public LinearLayout galleryPickerLayout;
    public ImageView divider1;
    public ImageView divider2;
    public ImageView previewButton;
    /**
     * Width in pixels given to the progress bar and the gallery picker; 0 until setContentViewSize
     * is called.
     */
    public int contentWidth;

    public ImageView resetButton;

    public ImageView undoButton;
    /**
     * Set once a touch moves far enough downward, so startDrag fires only once per gesture;
     * cleared on each ACTION_DOWN.
     */
    public boolean dragging = false;

    /**
     * Callback for the start of a downward drag on a chooser view; onTouch casts it to
     * DragStarter, so other implementations fail there.
     */
    public interface DragStartListener {
        void startDrag(View view);
    }

    public ToolbarView(Context context) {
        super(context);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Static accessors over the view fields; the fields they read or change are null until
     * initViews has run.
     */
    public static void setGalleryButtonsEnabled(ToolbarView view, boolean enable) {
        view.galleryColorButton.setEnabled(enable);
        view.galleryButton.setEnabled(enable);
        view.galleryAvatarButton.setEnabled(enable);
    }

    public static FrameLayout getCollectionLayout(ToolbarView view) {
        return view.collectionLayout;
    }

    /**
     * Enabling here swaps the click listeners of undo, reset and preview rather than calling
     * setEnabled on them.
     */
    public static void setControllerEnabled(ToolbarView view, boolean enable) {
        view.setControllerMenuEnable(enable);
    }

    public static ImageView getSettingsButton(ToolbarView view) {
        return view.settingsButton;
    }

    public static ImageView getCollectionImage(ToolbarView view) {
        return view.collectionImage;
    }

    public static ImageView getEffectTypeButton(ToolbarView view) {
        return view.effectTypeButton;
    }

    public static ToolbarPenSizeView getPenSizeViewOf(ToolbarView view) {
        return view.penSizeView;
    }

    public static ImageView getPenColorButton(ToolbarView view) {
        return view.penColorButton;
    }

    public static LinearLayout getControllerLayout(ToolbarView view) {
        return view.controllerLayout;
    }

    public static ProgressBar getStrokeProgressBar(ToolbarView view) {
        return view.strokeProgressBar;
    }

    public static LinearLayout getGalleryPickerLayout(ToolbarView view) {
        return view.galleryPickerLayout;
    }

    /**
     * Restyles the controller row and the stroke progress bar. The controller background must be a
     * LayerDrawable whose layer 0 is a GradientDrawable, and colors must be an ImageColors, or a
     * ClassCastException is thrown.
     */
    public void applyTheme(ColorSource colors) {
        colors.getAccentColor();

        // UI Setup
        LayerDrawable bg = (LayerDrawable) controllerLayout.getBackground();
        bg.findDrawableByLayerId(IdRes.layer_background);

        // Layer 0 gets a light outline whose width comes from a dimension resource; its fill is
        // translucent black when not in portrait and fully transparent in portrait.
        GradientDrawable gd = (GradientDrawable) bg.getDrawable(0);
        gd.setStroke((int) getResources().getDimension(DimenRes.drawing_pad_toolbar_controller_stroke_width), 0xFFFAFAFA);
        gd.setColor((!OrientationUtils.isPortrait(getContext(), getResources().getConfiguration().orientation) ?
                0x4c000000 : 0));
        undoButton.setColorFilter(0xFFFAFAFA);
        resetButton.setColorFilter(0xFFFAFAFA);
        previewButton.setColorFilter(0xFFFAFAFA);
        divider1.setBackgroundColor(0xFFFAFAFA);
        divider2.setBackgroundColor(0xFFFAFAFA);

        colors.getMainColor();

        // The three bar colours are stored before use so that later calls to animateStrokeProgress
        // tint with the same values.
        progressTintColor = 0xB3FAFAFA;
        ImageColors imageColors = (ImageColors) colors;
        progressBackgroundColor = 0x33FAFAFA;
        progressLimitColor = 0xFFD10000;
        // Reapplies whichever tint matches the current limit state, so restyling does not reset a
        // bar that is already past the limit.
        if (strokeLimitReached) {
            strokeProgressBar.setProgressTintList(ColorStateList.valueOf(progressLimitColor));
        } else {
            strokeProgressBar.setProgressTintList(ColorStateList.valueOf(progressTintColor));
        }
        strokeProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(progressBackgroundColor));
    }

    /**
     * Cancels any View animation set with startAnimation on the effect, collection, pen size and
     * pen colour views; property animations started through animate() are not affected.
     */
    public final void clearToolbarAnimations() {
        effectTypeButton.clearAnimation();
        collectionLayout.clearAnimation();
        penSizeView.clearAnimation();
        penColorButton.clearAnimation();
    }

    /**
     * Dispatch by view id: undo, reset, preview, settings and collection are handled inline, and
     * any other id, which among the registered views means the three gallery picker buttons, goes
     * to setPickerSelection as a toggle.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == this.undoButton.getId()) {
            // pendingHide is set by the preview button; while it is true, undo and reset do
            // nothing.
            ToolbarManager owner = ((DrawingModeController) this.toolbarSelectListener).owner;
            if (!owner.pendingHide) {
                ToolbarCallback callback = owner.callback;
                if (callback != null) {
                    PickerTypeCallback pickerCallback = (PickerTypeCallback) callback;
                    StrokePreviewController controller = pickerCallback.host.drawingController;
                    // Undo removes only the last entry of strokeList. Listeners are told the old
                    // and the new count, for example 5 then 4. With no strokes it skips the
                    // removal but still calls onUndo and resyncs the bar.
                    if (controller.mStrokeListener != null && controller.mStrokeListener.getStrokeCount() > 0) {
                        StrokeManager strokes = controller.mStrokeListener;
                        int strokeCount = strokes.getStrokeCount();
                        if (strokeCount != 0) {
                            Timber.d("removeLastStroke removedStroke = %s",
                                    strokes.strokes.remove(strokeCount - 1).size());
                            strokes.notifyStateChange(strokeCount, strokes.getStrokeCount());
                        }
                        // With a renderer present, continuous rendering is switched on for the
                        // update and off again afterward, and both renderers receive the count
                        // that sceneSource reports at this point.
                        if (controller.mRenderer != null) {
                            controller.mSurface.setContinuousRenderMode(true);
                            CameraController renderer = controller.mRenderer;
                            int count = ((RendererCallback) renderer.sceneSource).getCount();
                            renderer.overlayRenderer.dispatchUpdate(count);
                            renderer.previewRenderer.undoLastStroke(count);
                            controller.mSurface.setContinuousRenderMode(false);
                        }
                    }
                    DrawingPadListener listener = pickerCallback.host.listener;
                    if (listener != null) {
                        listener.onUndo();
                    }

                    DrawingPad pad = pickerCallback.host;
                    ToolbarManager toolbarManager = pad.toolbar;
                    // The bar is resynced from pageHistory's point count with animation on; since
                    // the animated branch of animateStrokeProgress ignores showLimitView, undo
                    // never opens the limit chooser.
                    int progress = pad.pageHistory.getPointCount();
                    toolbarManager.toolbar.animateStrokeProgress(progress, true, true);
                }

            }
        } else if (id == this.resetButton.getId()) {
            ToolbarManager owner = ((DrawingModeController) this.toolbarSelectListener).owner;
            if (!owner.pendingHide) {
                ToolbarCallback callback = owner.callback;
                if (callback != null) {
                    PickerTypeCallback pickerCallback = (PickerTypeCallback) callback;
                    // Reset asks the controller to redraw its strokes and then resyncs the bar the
                    // same way undo does.
                    pickerCallback.host.drawingController.redrawStrokes();

                    DrawingPad pad = pickerCallback.host;
                    ToolbarManager toolbarManager = pad.toolbar;
                    int progress = pad.pageHistory.getPointCount();
                    toolbarManager.toolbar.animateStrokeProgress(progress, true, true);
                }
            }
        } else if (id == this.previewButton.getId()) {
            DrawingModeController controller = (DrawingModeController) this.toolbarSelectListener;
            ToolbarManager owner = controller.owner;
            // pendingHide is set before hideRunnable is posted on rootLayout for 1000 ms later;
            // the preview is then cancelled on the controller only if a callback is attached.
            owner.pendingHide = true;
            owner.rootLayout.postDelayed(owner.hideRunnable, 1000L);
            ToolbarCallback callback = controller.owner.callback;
            if (callback != null) {
                ((PickerTypeCallback) callback).host.drawingController.cancelPreview();
            }

        } else if (id == this.settingsButton.getId()) {
            ToolbarManager owner = ((DrawingModeController) this.toolbarSelectListener).owner;
            // The settings activity is started from the owner's context, not from this view's
            // context.
            Intent intent = SettingsActivity.IntentFactory.createIntent(owner.context);
            owner.context.startActivity(intent);
        } else if (id == this.collectionLayout.getId()) {
            // The collection tap acts only while beforeDrawingLayout is enabled, the same gate
            // that onTouch uses.
            if (this.beforeDrawingLayout.isEnabled()) {
                ToolbarCallback callback = ((DrawingModeController) this.toolbarSelectListener).owner.callback;
                if (callback != null) {
                    PickerTypeCallback pickerCallback = (PickerTypeCallback) callback;
                    if (InstantApps.isInstantApp(pickerCallback.host.activity)) {
                        // Instant app: ask to install the full app, then continue to the export page
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://app.example/export"));
                        intent.addCategory("android.intent.category.BROWSABLE");
                        Activity activity = pickerCallback.host.activity;
                        // A null activity throws IllegalArgumentException before any intent is
                        // sent.
                        if (activity == null) {
                            throw new IllegalArgumentException("Activity must not be null");
                        }
                        if (InstantApps.isInstantApp(activity)) {
                            // The install intent carries a market details URI for this package and
                            // wraps the VIEW intent as postInstallIntent, to be opened after
                            // installation.
                            Uri.Builder builder = new Uri.Builder().scheme("market").authority("details")
                                    .appendQueryParameter("id", activity.getPackageName());
                            if (!TextUtils.isEmpty(null)) {
                                builder.appendQueryParameter("referrer", null);
                            }
                            Intent installIntent = new Intent("com.google.android.finsky.action.IA_INSTALL")
                                    .setData(builder.build()).setPackage("com.android.vending");
                            installIntent.putExtra("postInstallIntent", intent);
                            // If no activity resolves the install action, a plain store VIEW
                            // intent with overlay set is sent instead; both paths use request code
                            // 7, so the host activity gets either result under the same code.
                            if (activity.getPackageManager().resolveActivity(installIntent, 0) != null) {
                                activity.startActivityForResult(installIntent, 7);
                            } else {
                                Intent storeIntent = new Intent("android.intent.action.VIEW").setPackage("com.android.vending")
                                        .addCategory("android.intent.category.DEFAULT")
                                        .putExtra("callerId", activity.getPackageName()).putExtra("overlay", true);
                                Uri.Builder storeBuilder = new Uri.Builder().scheme("market").authority("details")
                                        .appendQueryParameter("id", activity.getPackageName());
                                if (!TextUtils.isEmpty(null)) {
                                    storeBuilder.appendQueryParameter("referrer", null);
                                }
                                storeIntent.setData(storeBuilder.build());
                                activity.startActivityForResult(storeIntent, 7);
                            }
                        }
                    } else {
                        // Outside instant apps the host must be a DrawingPadImpl; its image picker
                        // gets the image loader pushed as the next controller.
                        DrawingPadImpl pad = (DrawingPadImpl) pickerCallback.host;
                        pad.imagePicker.pushController(pad.imageLoader, true);
                    }
                }
            }
        } else {
            // Any other id is treated as a picker button tap with deselect allowed.
            setPickerSelection(id, true);
        }
    }

    /**
     * Touches are only observed: every path returns false, so the touched view still runs its own
     * press and click handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Nothing happens while beforeDrawingLayout is disabled, which also keeps dragging and
        // touchStartY from updating.
        if (this.beforeDrawingLayout.isEnabled()) {
            int id = view.getId();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
                    float startY = (float) this.touchStartY;
                    // Only downward movement counts, and only once per gesture: after a down at
                    // y=40, a move to y=50 gives 10 and is ignored, while a move to y=51 gives 11
                    // and starts the drag.
                    if (!this.dragging && y - startY > (float) 10) {
                        this.dragging = true;
                        DragStartListener listener = this.dragStartListener;
                        if (listener != null) {
                            ((DragStarter) listener).startDrag(view);
                        }
                    }
                    break;
                // Choosers open on press, not on release; codes 101, 102 and 103 match the close
                // methods, each passes the owner's current value for that chooser, and
                // scheduleShow follows each one.
                case MotionEvent.ACTION_DOWN:
                    if (id == this.effectTypeButton.getId()) {
                        DrawingModeController controller = (DrawingModeController) this.toolbarSelectListener;
                        ToolbarManager owner = controller.owner;
                        owner.showChooser(101, owner.toolbarType);
                        ToolbarManager.scheduleShow(controller.owner);
                    } else if (id == this.penSizeView.getId()) {
                        DrawingModeController controller = (DrawingModeController) this.toolbarSelectListener;
                        ToolbarManager owner = controller.owner;
                        owner.showChooser(102, owner.maxDuration);
                        ToolbarManager.scheduleShow(controller.owner);
                    } else if (id == this.penColorButton.getId()) {
                        DrawingModeController controller = (DrawingModeController) this.toolbarSelectListener;
                        ToolbarManager owner = controller.owner;
                        owner.showChooser(103, owner.currentTool);
                        ToolbarManager.scheduleShow(controller.owner);
                    }

                    // ACTION_DOWN is the last case and falls out of the switch, so these resets
                    // run after any chooser opens and also for ids that match no chooser.
                    this.touchStartY = (int) event.getY();
                    this.dragging = false;
            }

        }
        return false;
    }

    /**
     * Switches between drawing (true) and idle (false). Each branch clears delayed work the other
     * one posts: drawing removes message 1, the gallery message and toolbarHideRunnable, and idle
     * removes pickerHideRunnable and, through animateControllerAndProgress,
     * controllerShowRunnable, so rapid toggling leaves no stale delayed action.
     */
    public void setOnDrawingMode(boolean drawing) {
        if (drawing) {
            this.messageHandler.removeMessages(1);
            cancelGalleryDelayedHide();
            clearToolbarAnimations();
            this.effectTypeButton.setVisibility(VISIBLE);

            this.removeCallbacks(toolbarHideRunnable);

            pickerHideRunnable.run();
            hideGalleryPicker();
            // The controller row reappears only after 400 ms, and only if it is not visible
            // already.
            showControllerDelayed();
        } else {
            messageHandler.sendEmptyMessageDelayed(1, 300L);

            clearToolbarAnimations();

            this.effectTypeButton.setVisibility(INVISIBLE);

            this.removeCallbacks(pickerHideRunnable);

            toolbarHideRunnable.run();
            // Ending drawing hides the controller and also fades out the progress bar, then queues
            // the gallery picker to show 400 ms later.
            animateControllerAndProgress(true);

            showGalleryDelayed();

        }
    }

    /**
     * With shouldAnimateText the bar animates to progress over 400 ms and showLimitView is
     * ignored. Otherwise any running animation is cancelled so it cannot overwrite the value, the
     * value is set at once, and with showLimitView chooser 104 opens when progress equals the
     * bar's max.
     */
    public void animateStrokeProgress(int progress, boolean shouldAnimateText, boolean showLimitView) {
        if (shouldAnimateText) {
            this.progressAnimator = ObjectAnimator.ofInt(this.strokeProgressBar, "progress", new int[]{progress});
            this.progressAnimator.setDuration(400L);
            this.progressAnimator.setInterpolator(new DecelerateInterpolator());
            this.progressAnimator.start();
        } else {
            ObjectAnimator animator = this.progressAnimator;
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }

            this.strokeProgressBar.setProgress(progress);
            if (showLimitView) {
                if (this.strokeProgressBar.getMax() == progress) {
                    ToolbarManager owner = ((DrawingModeController) this.toolbarSelectListener).owner;
                    owner.showChooser(104, 0);
                }
            }
        }

        // The tint follows a fixed threshold: 2401 or more switches to progressLimitColor and sets
        // strokeLimitReached, 2400 or less restores progressTintColor. For example, 2500 of a 3000
        // max shows the limit tint while the bar is still short of full.
        if (progress > 2400) {
            this.strokeProgressBar.setProgressTintList(ColorStateList.valueOf(this.progressLimitColor));
            this.strokeLimitReached = true;
        } else {
            this.strokeProgressBar.setProgressTintList(ColorStateList.valueOf(this.progressTintColor));
            this.strokeLimitReached = false;
        }

    }

    /**
     * Type 0 tints the button with selectedColor and adds a ring foreground on API 23 and up; any
     * other type swaps in that type's icon and removes the foreground. The pen size view then gets
     * a one-element array, solidColors[selectionType] or selectedColor for type 0, so
     * selectionType must be a valid index into solidColors.
     */
    public void setPenColorSelection(int selectionType, int selectedColor) {
        this.penColorButton.clearColorFilter();
        if (selectionType == 0) {
            this.penColorButton.setColorFilter(selectedColor);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.penColorButton.setForeground(this.getContext().getDrawable(DrawableRes.shape_toolbar_pen_color_ring));
            }
        } else {
            int iconId = DrawingIconResolver.getColorPickerIcon(selectionType);
            this.penColorButton.setImageResource(iconId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.penColorButton.setForeground(null);
            }
        }

        int[] colorArray = new int[]{ColorPalettes.solidColors[selectionType]};
        if (selectionType == 0) {
            colorArray[0] = selectedColor;
        }
        this.penSizeView.setColors(colorArray, selectionType);
    }

    /**
     * A repeat of the current id with performDeselectAction resets icons and mode and returns.
     * Otherwise the three icons are set for the current orientation with only the matching one in
     * its selected form, the controller changes mode and the id is stored. Colour maps to
     * switchToShapeMode, gallery to switchToTextMode, avatar to switchToDrawMode, and any other id
     * resets the mode with animation but is still stored.
     */
    public final void setPickerSelection(int id, boolean performDeselectAction) {
        if (this.currentPickerId == id && performDeselectAction) {
            resetPickerIcons(true);
            if (id == this.galleryColorButton.getId()) {
                return;
            }

            if (id == this.galleryButton.getId()) {
                return;
            }

            if (id == this.galleryAvatarButton.getId()) {
                return;
            }
        } else {
            // Portrait and landscape use separate icon sets; the landscape branches differ only in
            // drawable ids.
            boolean portrait = OrientationUtils.isPortrait(this.getContext(), this.getResources().getConfiguration().orientation);
            if (portrait) {
                if (id == this.galleryColorButton.getId()) {
                    this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_selected_color);
                    this.galleryButton.setImageResource(DrawableRes.live_message_ic_picker_gallery);
                    this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_picker_avatar);

                    ((DrawingModeController) this.toolbarSelectListener).switchToShapeMode();
                } else if (id == this.galleryButton.getId()) {
                    this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_picker_color);
                    this.galleryButton.setImageResource(DrawableRes.live_message_ic_selected_gallery);
                    this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_picker_avatar);

                    ((DrawingModeController) this.toolbarSelectListener).switchToTextMode();
                } else if (id == this.galleryAvatarButton.getId()) {
                    this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_picker_color);
                    this.galleryButton.setImageResource(DrawableRes.live_message_ic_picker_gallery);
                    this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_selected_avatar);

                    ((DrawingModeController) this.toolbarSelectListener).switchToDrawMode();
                } else {
                    this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_picker_color);
                    this.galleryButton.setImageResource(DrawableRes.live_message_ic_picker_gallery);
                    this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_picker_avatar);
                    ((DrawingModeController) this.toolbarSelectListener).resetMode(true);
                }
            } else if (id == this.galleryColorButton.getId()) {
                this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_land_selected_color);
                this.galleryButton.setImageResource(DrawableRes.live_message_ic_picker_land_gallery);
                this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_picker_land_avatar);

                ((DrawingModeController) this.toolbarSelectListener).switchToShapeMode();
            } else if (id == this.galleryButton.getId()) {
                this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_picker_land_color);
                this.galleryButton.setImageResource(DrawableRes.live_message_ic_land_selected_gallery);
                this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_picker_land_avatar);

                ((DrawingModeController) this.toolbarSelectListener).switchToTextMode();
            } else if (id == this.galleryAvatarButton.getId()) {
                this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_picker_land_color);
                this.galleryButton.setImageResource(DrawableRes.live_message_ic_picker_land_gallery);
                this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_land_selected_avatar);

                ((DrawingModeController) this.toolbarSelectListener).switchToDrawMode();
            } else {
                this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_picker_land_color);
                this.galleryButton.setImageResource(DrawableRes.live_message_ic_picker_land_gallery);
                this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_picker_land_avatar);

                ((DrawingModeController) this.toolbarSelectListener).resetMode(true);
            }

            // Stored only on this branch; on the deselect branch resetPickerIcons has already set
            // it to 0, provided pickerListLayout exists.
            this.currentPickerId = id;
        }
    }

    /**
     * The controller row is hidden on every call: its click listeners are removed first, then it
     * is made invisible and faded to alpha 0 over 200 ms. isFadeOut true hides the progress bar
     * the same way; false shows it and fades it to full alpha.
     */
    public void animateControllerAndProgress(boolean isFadeOut) {
        this.removeCallbacks(controllerShowRunnable);
        this.setControllerMenuEnable(false);
        this.controllerLayout.setVisibility(INVISIBLE);
        this.controllerLayout.animate().alpha(0.0F).setDuration(200L).setInterpolator(new EaseInOutInterpolator());
        if (isFadeOut) {
            this.strokeProgressBar.setVisibility(INVISIBLE);
            this.strokeProgressBar.animate().alpha(0.0F).setDuration(200L).setInterpolator(new EaseInOutInterpolator());
        } else {
            this.strokeProgressBar.setVisibility(VISIBLE);
            this.strokeProgressBar.animate().alpha(1.0F).setDuration(200L).setInterpolator(new EaseInOutInterpolator());
        }

    }

    /**
     * Removes the delayed 10002 message that showGalleryDelayed posts.
     */
    public void cancelGalleryDelayedHide() {
        this.galleryHandler.removeMessages(10002);
    }

    /**
     * The icon changes only when the resolver returns a non-zero id, the foreground ring is
     * removed, and the pen size view gets the whole gradientPalettes[style] array, so style must
     * be a valid index there.
     */
    public void setPenColorFromStyle(int style, int selectedColor) {
        this.penColorButton.clearColorFilter();
        int iconId = DrawingIconResolver.getGradientBrushColor(style);
        if (iconId != 0) {
            this.penColorButton.setImageResource(iconId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.penColorButton.setForeground(null);
        }

        this.penSizeView.setColors(ColorPalettes.gradientPalettes[style], style);
    }

    /**
     * True enters drawing mode through setOnDrawingMode; false only makes settings, collection and
     * effect type visible and does not run the idle transition.
     */
    public void setHistoryEnabled(boolean visible) {
        if (visible) {
            this.setOnDrawingMode(visible);
        } else {
            this.settingsButton.setVisibility(VISIBLE);
            this.collectionLayout.setVisibility(VISIBLE);
            this.effectTypeButton.setVisibility(VISIBLE);
        }
    }

    /**
     * The three picker buttons are disabled before the 200 ms fade so no tap lands during it, then
     * icons and mode are reset without animation.
     */
    public void hideGalleryPicker() {
        this.setGalleryPickerEnable(false);
        this.galleryPickerLayout.setVisibility(INVISIBLE);

        this.resetPickerIcons(false);
        this.galleryPickerLayout.animate().alpha(0.0F).setDuration(200L).setInterpolator(new EaseInOutInterpolator());
    }

    /**
     * Restores unselected icons for the current orientation and resets the controller mode.
     * Nothing happens, not even the mode reset, until initViews has set pickerListLayout. Only the
     * landscape branch clears colour filters on the buttons.
     */
    public void resetPickerIcons(boolean animate) {
        if (this.pickerListLayout != null) {
            boolean portrait = OrientationUtils.isPortrait(this.getContext(), this.getResources().getConfiguration().orientation);
            if (portrait) {
                this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_picker_color);
                this.galleryButton.setImageResource(DrawableRes.live_message_ic_picker_gallery);
                this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_picker_avatar);
            } else {
                this.galleryColorButton.setImageResource(DrawableRes.live_message_ic_picker_land_color);
                this.galleryButton.setImageResource(DrawableRes.live_message_ic_picker_land_gallery);
                this.galleryAvatarButton.setImageResource(DrawableRes.live_message_ic_picker_land_avatar);
                this.galleryColorButton.setColorFilter(null);
                this.galleryButton.setColorFilter(null);
                this.galleryAvatarButton.setColorFilter(null);
            }

            ((DrawingModeController) this.toolbarSelectListener).resetMode(animate);
            // 0 means no picker is selected, so the next tap on any picker button selects rather
            // than deselects.
            this.currentPickerId = 0;
        }
    }

    public void removePickerViews() {
        this.pickerListLayout.removeAllViews();
    }

    /**
     * Must run once after the layout is inflated and before other calls. It also caps the bar at
     * 3000, sets the normal tint on API 23 and up, applies contentWidth (still 0 unless
     * setContentViewSize ran first), and registers touch listeners on the three chooser views and
     * click listeners on the rest.
     */
    public void initViews() {
        this.beforeDrawingLayout = findViewById(IdRes.drawing_pad_toolbar_before_drawing);
        this.effectTypeButton = findViewById(IdRes.drawing_pad_toolbar_effect_type);
        this.penSizeView = findViewById(IdRes.drawing_pad_toolbar_pen_size);
        this.penColorButton = findViewById(IdRes.drawing_pad_toolbar_pen_color);
        this.collectionLayout = findViewById(IdRes.drawing_pad_toolbar_collection);
        this.collectionImage = findViewById(IdRes.drawing_pad_toolbar_collection_image);
        this.strokeProgressBar = findViewById(IdRes.stroke_progress);
        this.settingsButton = findViewById(IdRes.ivSettings);
        // The 3000 max pairs with the 2400 tint threshold and the equality test that opens chooser
        // 104, both in animateStrokeProgress.
        this.strokeProgressBar.setMax(3000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.strokeProgressBar.setProgressTintList(ColorStateList.valueOf(this.getContext().getColor(ColorRes.progress_bar_color_normal)));
        }

        this.setStrokeLimitProgressBarWidth(this.contentWidth);
        this.controllerLayout = findViewById(IdRes.drawing_pad_toolbar_controller_layout);
        this.undoButton = findViewById(IdRes.drawing_pad_toolbar_undo_button);
        this.resetButton = findViewById(IdRes.drawing_pad_toolbar_reset_button);
        this.previewButton = findViewById(IdRes.drawing_pad_toolbar_preview_button);
        this.divider1 = findViewById(IdRes.drawing_pad_toolbar_divider1);
        this.divider2 = findViewById(IdRes.drawing_pad_toolbar_divider2);
        this.galleryPickerLayout = findViewById(IdRes.toolbar_gallery_picker);
        this.pickerLayout = findViewById(IdRes.picker_layout);
        this.galleryColorButton = findViewById(IdRes.gallery_picker_color);
        this.galleryButton = findViewById(IdRes.gallery_picker_gallery);
        this.galleryAvatarButton = findViewById(IdRes.gallery_picker_avatar);
        this.pickerListLayout = findViewById(IdRes.picker_list);
        this.setGalleryPickerLayoutWidth(this.contentWidth);
        this.effectTypeButton.setOnTouchListener(this);
        this.penSizeView.setOnTouchListener(this);
        this.penColorButton.setOnTouchListener(this);
        this.collectionLayout.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        this.previewButton.setOnClickListener(this);
        this.galleryColorButton.setOnClickListener(this);
        this.galleryButton.setOnClickListener(this);
        this.galleryAvatarButton.setOnClickListener(this);
        this.settingsButton.setOnClickListener(this);
        this.adjustStrokeProgressBar();
    }

    /**
     * True once setPickerListView has added at least one child; removePickerViews empties it
     * again.
     */
    public boolean hasPickerListView() {
        return this.pickerListLayout.getChildCount() > 0;
    }

    /**
     * Does nothing while the picker is visible; otherwise message 10002 is posted for 400 ms
     * later.
     */
    public void showGalleryDelayed() {
        if (this.galleryPickerLayout.getVisibility() != VISIBLE) {
            this.galleryHandler.sendEmptyMessageDelayed(10002, 400L);
        }

    }

    public ImageView getEffectTypeView() {
        return effectTypeButton;
    }

    public ImageView getPenColorView() {
        return penColorButton;
    }

    public ImageView getPenSizeView() {
        return penSizeView;
    }

    public ProgressBar getstrokeLilmitProgressView() {
        return strokeProgressBar;
    }

    /**
     * Does nothing while the controller row is visible; otherwise controllerShowRunnable runs
     * after 400 ms unless animateControllerAndProgress removes it first.
     */
    public void showControllerDelayed() {
        if (this.controllerLayout.getVisibility() != VISIBLE) {
            this.postDelayed(controllerShowRunnable, 400L);
        }
    }

    /**
     * Enabling reattaches this view as click listener and disabling detaches it, so the buttons
     * stay enabled but their clicks reach no handler here.
     */
    private void setControllerMenuEnable(boolean enable) {
        if (enable) {
            this.undoButton.setOnClickListener(this);
            this.resetButton.setOnClickListener(this);
            this.previewButton.setOnClickListener(this);
        } else {
            this.undoButton.setOnClickListener(null);
            this.resetButton.setOnClickListener(null);
            this.previewButton.setOnClickListener(null);
        }

    }

    private void setGalleryPickerEnable(boolean enable) {
        galleryColorButton.setEnabled(enable);
        galleryButton.setEnabled(enable);
        galleryAvatarButton.setEnabled(enable);
    }

    /**
     * The cast requires the bar's parent to use FrameLayout params; the null check lets
     * setContentViewSize run before initViews.
     */
    private void setStrokeLimitProgressBarWidth(int contentWidth) {
        if (this.strokeProgressBar != null) {
            LayoutParams layoutParams = (LayoutParams) this.strokeProgressBar.getLayoutParams();
            layoutParams.width = contentWidth;
            this.strokeProgressBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * The null check covers calls made before initViews, and the picker's parent must also use
     * FrameLayout params.
     */
    private void setGalleryPickerLayoutWidth(int contentWidth) {
        if (this.galleryPickerLayout != null) {
            LayoutParams layoutParams = (LayoutParams) this.galleryPickerLayout.getLayoutParams();
            layoutParams.width = contentWidth;
            this.galleryPickerLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies the bottom panel height to pickerLayout, whose parent must use LinearLayout params
     * given the cast, and gives all three picker buttons the same top and bottom padding with zero
     * side padding.
     */
    public void adjustPickerLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.pickerLayout.getLayoutParams();
        layoutParams.height = this.getResources()
                .getDimensionPixelSize(DimenRes.bottom_panel_height);
        this.pickerLayout.setLayoutParams(layoutParams);
        Resources resources = this.getResources();
        int paddingTopRes = DimenRes.toolbar_picker_layout_padding_top;
        this.galleryColorButton.setPadding(0, resources.getDimensionPixelSize(paddingTopRes), 0,
                this.getResources().getDimensionPixelSize(DimenRes.toolbar_picker_layout_padding_bottom));
        this.galleryButton.setPadding(0, this.getResources().getDimensionPixelSize(paddingTopRes), 0,
                this.getResources().getDimensionPixelSize(DimenRes.toolbar_picker_layout_padding_bottom));
        this.galleryAvatarButton.setPadding(0,
                this.getResources().getDimensionPixelSize(paddingTopRes), 0,
                this.getResources().getDimensionPixelSize(DimenRes.toolbar_picker_layout_padding_bottom));
        this.pickerLayout.requestLayout();
    }

    /**
     * Sets the bar's top margin and height from dimension resources and keeps its width; the other
     * margins become 0.
     */
    public void adjustStrokeProgressBar() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.strokeProgressBar.getLayoutParams();
        layoutParams.setMargins(0, this.getResources()
                .getDimensionPixelSize(DimenRes.drawing_pad_toolbar_limit_progressbar_margin_top), 0,
                0);
        layoutParams.height = this.getResources()
                .getDimensionPixelSize(DimenRes.drawing_pad_toolbar_limit_progressbar_height);
        this.strokeProgressBar.setLayoutParams(layoutParams);
        this.strokeProgressBar.requestLayout();
    }

    /**
     * Gives beforeDrawingLayout a top margin equal to the toolbar padding dimension; the other
     * margins become 0.
     */
    public void adjustBeforeDrawingLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.beforeDrawingLayout.getLayoutParams();
        layoutParams.setMargins(0, this.getResources()
                .getDimensionPixelSize(DimenRes.drawing_pad_toolbar_padding), 0, 0);
        this.beforeDrawingLayout.setLayoutParams(layoutParams);
        this.beforeDrawingLayout.requestLayout();
    }

    /**
     * Glide is bound to the application context, so the load follows the app's lifecycle rather
     * than an activity's. Any path containing android_asset shows the bundled thumbnail drawable
     * instead of the file; other paths load from the file URI, each with its own target class. A
     * null path throws NullPointerException at contains.
     */
    public void setCollectionImage(String imagePath) {
        if (imagePath.contains("android_asset")) {
            RequestBuilder<Bitmap> request = Glide.with(this.getContext().getApplicationContext()).asBitmap()
                    .load(Integer.valueOf(DrawableRes.live_message_ic_thumbnail));
            request.thumbnail(0.1F);
            request.into(new ToolbarImageTarget(this, this.collectionImage));
        } else {
            RequestBuilder<Bitmap> request = Glide.with(this.getContext().getApplicationContext()).asBitmap();
            request.load(Uri.fromFile(new File(imagePath)));
            request.thumbnail(0.1F);
            request.into(new ToolbarImageTargetAlt(this, this.collectionImage));
        }
    }

    /**
     * Stores the width and applies it at once to the bar and gallery picker; both setters skip
     * views not yet found, and initViews applies the stored width again.
     */
    public void setContentViewSize(int contentViewSize) {
        this.contentWidth = contentViewSize;
        setStrokeLimitProgressBarWidth(contentWidth);
        setGalleryPickerLayoutWidth(contentWidth);
    }

    public void setDragStartListener(DragStartListener dragStartListener) {
        this.dragStartListener = dragStartListener;
    }

    /**
     * A zero icon id from the resolver leaves the current icon unchanged.
     */
    public void setEffectType(int selectionType) {
        int iconId = DrawingIconResolver.getBrushIcon(selectionType);
        if (iconId != 0) {
            this.effectTypeButton.setImageResource(iconId);
        }

    }

    public void setPenSize(int penSize) {
        this.penSizeView.setPenSize(penSize);
    }

    /**
     * Appends to any views already present; removePickerViews clears them.
     */
    public void setPickerListView(View viewList) {
        this.pickerListLayout.addView(viewList);
    }

    /**
     * Selects a picker button from code: 1 is the colour button, 2 the gallery button, and any
     * other value only resets icons and mode. Selection uses performDeselectAction false, so it
     * never toggles a button off.
     */
    public void setPickerType(int pickerType) {
        this.resetPickerIcons(false);
        ImageView pickerButton;
        switch (pickerType) {
            case 1:
                pickerButton = this.galleryColorButton;
                break;
            case 2:
                pickerButton = this.galleryButton;
                break;
            default:
                return;
        }

        setPickerSelection(pickerButton.getId(), false);
    }

    public void setToolbarSelectListener(ToolbarListener toolbarSelectListener) {
        this.toolbarSelectListener = toolbarSelectListener;
    }

    /**
     * Close the pen colour, pen size or effect type chooser if it is the one open.
     */
    public void closeColorPanel() {
        closeChooser(103);
    }

    public void closeSizePanel() {
        closeChooser(102);
    }

    public void closeEffectPanel() {
        closeChooser(101);
    }

    /**
     * Does nothing when no listener is set or when a different chooser, or none, is open; the
     * codes match those that onTouch passes to showChooser.
     */
    private void closeChooser(int type) {
        if (toolbarSelectListener != null) {
            ToolbarManager owner = ((DrawingModeController) toolbarSelectListener).owner;
            if (owner.activeChooser != null && owner.activeChooser.getType() == type) {
                owner.dismissChooser();
            }
        }
    }
}
