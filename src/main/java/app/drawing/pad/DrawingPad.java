/*
 * Base controller for a drawing pad screen. The constructor reads pen, background and guide
 * settings from preferences, inflates the screen blocker, wires the toolbar and its choosers,
 * builds the guide text and page palette, and creates the file-backed preview controller.
 * initRenderer and initHistory must run next, because the drawing, background and progress methods
 * use drawingView, drawingController.mRenderer and pageHistory. Background state is held in
 * backgroundType and backgroundColor and is saved through saveBackgroundType. Export progress goes
 * from sendProgressMessage through handler to ProgressHandler, which shows the percent and clears
 * animating for PreviewAnimatorListener.
 */
package app.drawing.pad;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.v.Q;

import app.base.R;
import app.brush.BrushController;
import app.drawing.DrawingSettings;
import app.drawing.PreferenceStore;
import app.drawing.pad.ui.DrawingCallback;
import app.drawing.pad.ui.ToolbarCallback;
import app.drawing.pad.ui.ToolbarManager;
import app.drawing.toolbar.chooser.EffectChooser;
import app.drawing.toolbar.chooser.ExportQualityChooser;
import app.drawing.toolbar.chooser.StrokeColorChooser;
import app.drawing.toolbar.chooser.StrokeLimitChooser;
import app.drawing.toolbar.chooser.StrokeSizeChooser;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokeManager;
import app.export.BitmapCallback;
import app.export.DrawingPresenter;
import app.files.ColorPalettes;
import app.files.GifDecoder;
import app.files.PrefsUtil;
import app.model2.ImageSource;
import app.navigation.StateManager;
import app.render.FilePreviewController;
import app.render.PreviewCallback;
import app.render.RenderSurfaceView;
import app.render.StrokePreviewController;
import app.render2.CameraController;
import ui.palette.ColorSource;
import ui.palette.ImageColors;
import ui.palette.PalettePicker;

import com.airbnb.lottie.LottieAnimationView;
import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

/**
 * The constructor casts this to DrawingPadImpl to create its storage and preview controller, so
 * every concrete pad must extend DrawingPadImpl. Subclasses supply image loading and the step that
 * runs after a save.
 */
public abstract class DrawingPad {

  public Activity activity;
  public FrameLayout container;
  public DrawingPadListener listener;

  public DrawingSettings settings;

  public ViewGroup drawingPadLayout;

  public CameraController renderer;
  public RenderSurfaceView drawingView;

  public ToolbarManager toolbar;
  public StrokeManager pageHistory;
  public PalettePicker palette;
  public View screenBlocker;
  public LinearLayout savingLayout;
  public TextView savingText;
  public LottieAnimationView savingProgress;

  public int pageId;
  public int mode;
  /**
   * Holds a palette index, not a color value. PenColorCallback saves the chosen color separately.
   */
  public int penColor;
  public int penSize;
  public int backgroundColor;
  /**
   * 0 is a plain color (set by setBackgroundColor), 1 is a still bitmap (set by restoreState) and
   * 2 is a decoded image sequence (set by showPageImages). applyBackground branches on this value.
   */
  public int backgroundType;

  /**
   * totalSteps is the divisor for percentages in sendProgressMessage, and delayOffset is added to
   * each message delay. animating keeps the saving animation repeating until ProgressHandler
   * clears it.
   */
  public int totalSteps;
  public float delayOffset;
  public boolean animating;

  public int savedBackgroundType;
  public Bitmap savedBitmap;

  /**
   * Once false, it stays false: setGuideVisible(true) shows the guide only while this flag is
   * still set.
   */
  public boolean guideVisible;
  public TextView guideText;

  /**
   * Field initializers run before the constructor body, so these listeners, each bound to this
   * pad, already exist when the toolbar and controllers are wired.
   */
  public Animator.AnimatorListener animatorListener = new PreviewAnimatorListener(this);
  public PreviewCallback actionCallbacks = new PadActionCallbacks(this);
  public DrawingCallback colorCallback = new PenColorCallback(this);
  public StrokeManager.StateListener historyCallback = this::setDrawingMode;
  public ToolbarCallback pickerCallback = new PickerTypeCallback(this);
  /**
   * ProgressHandler calls the no-argument Handler constructor, which binds to the current thread's
   * Looper. The pad must therefore be built on a thread that has one, such as the main thread.
   */
  public Handler handler = new ProgressHandler(this);

  /**
   * showPageImages, setBackgroundColor and restoreState cast this to BitmapCallback, so it must be
   * assigned such an object before they run.
   */
  public PadStateHolder adapter;
  public StrokePreviewController drawingController;

  public DrawingPad(
      final Activity activity,
      final FrameLayout drawingPadPane,
      final DrawingSettings prefs,
      final PalettePicker alpha) {
    this.activity = activity;
    this.container = drawingPadPane;
    this.settings = prefs;
    this.palette = alpha;

    // The pen color index is stored per effect type. Pen size defaults to 30 if nothing was
    // stored.
    this.pageId = prefs.getEffectType();
    this.penColor = prefs.getPenColorIndex(pageId);
    this.penSize = PrefsUtil.getIntPref(((PreferenceStore) prefs.store).context, "LiveDrawingPreference", "pen_size", 30);

    this.backgroundType = PrefsUtil.getIntPref(((PreferenceStore) prefs.store).context, "LiveDrawingPreference", "background_type", 0);
    this.backgroundColor = PrefsUtil.getIntPref(((PreferenceStore) prefs.store).context, "LiveDrawingPreference", "background_color", 0);

    // The guide shows only if it was never dismissed and the demo has already played.
    this.guideVisible =
        PrefsUtil.getBooleanPref(((PreferenceStore) prefs.store).context, "LiveDrawingPreference", "drawing_pad_guide_visibility", true)
            && prefs.isDemoPlayed();

    // A ViewStub can be inflated only once; after this call the blocker view replaces the stub in
    // the layout.
    screenBlocker = ((ViewStub) container.findViewById(R.id.screen_blocker)).inflate();
    savingLayout = (LinearLayout) container.findViewById(R.id.saving_layout);
    savingProgress =
        (LottieAnimationView) container.findViewById(R.id.saving_progress);
    savingText = (TextView) container.findViewById(R.id.saving_text);

    drawingPadLayout = (ViewGroup) container.findViewById(R.id.drawing_pad_layout);

    // setup toolbar view

    ViewGroup toolbarViewContainer = (ViewGroup) container.findViewById(R.id.drawing_pad_toolbar_layout);

    LayoutInflater inflater = LayoutInflater.from(activity);
    ToolbarView toolbarView;
    // If the layout has no toolbar container, toolbar_layout is inflated into the container.
    // inflate with a root returns that root, so the next lookup searches the whole container.
    if (toolbarViewContainer == null) {
      toolbarViewContainer = (ViewGroup) inflater.inflate(R.layout.toolbar_layout, container);
    }
    toolbarView = (ToolbarView) toolbarViewContainer.findViewById(R.id.drawing_pad_toolbar_layout);

    toolbar = new ToolbarManager(container);
    // The toolbar starts invisible. Its views are initialised before the choosers are built from
    // its child views.
    ToolbarManager manager = toolbar;
    manager.toolbar = toolbarView;
    manager.toolbar.getContext().setTheme(R.style.AppTheme);
    manager.toolbar.setVisibility(View.INVISIBLE);
    manager.toolbar.initViews();
    manager.toolbar.setEffectType(manager.toolbarType);
    manager.toolbar.setToolbarSelectListener(manager.pickerListener);
    manager.toolbar.setDragStartListener(manager.toolbarListener);
    manager.effectChooser = new EffectChooser(manager.context, manager.toolbar.getEffectTypeView(), manager.rootLayout);
    // colorChooser receives the pen-size chooser and strokeChooser receives the pen-color chooser.
    // The host assignments below follow the same pairing.
    manager.colorChooser = new StrokeSizeChooser(manager.context, manager.toolbar.getPenSizeView(), manager.rootLayout);
    manager.strokeChooser = new StrokeColorChooser(manager.context, manager.toolbar.getPenColorView(), manager.rootLayout);
    manager.blankChooser = new StrokeLimitChooser(manager.context, manager.toolbar.getstrokeLilmitProgressView(), manager.rootLayout);
    manager.qualityChooser = new ExportQualityChooser(manager.context, manager.rootLayout);
    manager.effectChooser.presenter = manager.listener;
    manager.colorChooser.host = manager.textSizeListener;
    manager.strokeChooser.host = manager.qualityListener;
    manager.qualityChooser.listener = manager.chooserListener;
    manager.loadCollectionImage();

    // These checks fail only if the lookup at toolbar setup found no drawing_pad_toolbar_layout
    // view.
    ToolbarView effectView = toolbar.toolbar;
    if (effectView == null) {
      throw new IllegalArgumentException("Set ToolbarView first!!");
    }
    effectView.setEffectType(pageId);
    toolbar.toolbarType = pageId;

    ToolbarView penSizeView = toolbar.toolbar;
    if (penSizeView == null) {
      throw new IllegalArgumentException("Set ToolbarView first!!");
    }
    penSizeView.setPenSize(penSize);
    toolbar.maxDuration = penSize;

    // Restores the palette index and custom color, then installs the callbacks that save later
    // changes.
    toolbar.setToolbarValue(penColor, prefs.getCustomPenColor());
    toolbar.drawingCallback = colorCallback;
    toolbar.callback = pickerCallback;

    // PickerTypeCallback writes back to the same key.
    int pickerType = PrefsUtil.getIntPref(((PreferenceStore) prefs.store).context, "LiveDrawingPreference", "picker_type", 0);
    ToolbarView pickerView = toolbar.toolbar;
    if (pickerView == null) {
      throw new IllegalArgumentException("Set ToolbarView first!!");
    }
    pickerView.setPickerType(pickerType);

    toolbar.fps = StateManager.getInstance().state;
    toolbar.exportFormats = StateManager.getInstance().supportedMimeType;

    // setup guide text view
    guideText = new TextView(this.activity);
    guideText.setGravity(Gravity.CENTER);
    guideText.setText(R.string.draw_or_write_message_here);
    guideText.setTextColor(0x8C777777);
    guideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.draw_here_text_size));
    guideText.setWidth(-1);
    guideText.setHeight(-1);
    // Touching the guide hides it for now but keeps the stored preference, unlike
    // setGuideVisible(false). Returning false leaves the event unconsumed by this listener.
    guideText.setOnTouchListener((view, motionEvent) -> {
      guideText.setVisibility(View.GONE);
      return false;
    });
    setGuideVisible(this.guideVisible);

    // setup page color palette
    palette.createPalette(activity, this.backgroundColor);

    // imageStore is assigned here, inside the superclass constructor. DrawingPadImpl declares it
    // without an initializer, so this value survives.
    DrawingPadImpl impl = (DrawingPadImpl) this;
    impl.imageStore = new app.storage.AvatarStorage(impl.activity);
    impl.drawingController = new FilePreviewController(impl.imageStore);
  }

  /**
   * Only a type 2 sequence replaces the background. Its first frame is copied immutable as
   * ARGB_8888, passed to the adapter and saved as the background image; the color is reset to 0
   * and type 2 is saved. In every case the listener gets onGuideToggled(false) and the controller
   * start is scheduled.
   */
  public void showPageImages(ImageSource sequence) {
    if (sequence != null && sequence.type == 2) {
      drawingView.setVisibility(View.VISIBLE);
      backgroundType = 2;
      drawingController.pixelBuffer = sequence;

      // animatedBitmaps must hold at least one frame.
      Bitmap frameBitmap = sequence.animatedBitmaps.get(0).copy(Bitmap.Config.ARGB_8888, false);
      ((BitmapCallback)adapter).onFrameReady(0, frameBitmap);

      backgroundColor = 0;
      settings.saveBackgroundImage(frameBitmap);
      saveBackgroundType();
    }
    listener.onGuideToggled(false);
    drawingController.scheduleStart();
  }

  /**
   * Switches to a color background. The presenter stores and renders the color with no bitmap,
   * then the color and type 0 are saved.
   */
  public void setBackgroundColor(int color) {
    backgroundType = 0;
    DrawingPresenter presenter = ((BitmapCallback) adapter).presenter;
    presenter.backgroundColor = color;
    presenter.onBitmapReady(color, null);

    backgroundColor = color;
    saveBackgroundType();
  }

  /**
   * The color is saved through settings, and the type goes directly to the background_type key
   * that the constructor reads.
   */
  public final void saveBackgroundType() {
    settings.setBackgroundColor(backgroundColor);
    PrefsUtil.setIntPref(((PreferenceStore) settings.store).context, "LiveDrawingPreference", "background_type", backgroundType);
  }

  /**
   * The stroke history calls this through historyCallback. Entering drawing mode dismisses the
   * guide for good, because setGuideVisible(false) also stores false.
   */
  public void setDrawingMode(boolean visible) {
    toolbar.toolbar.setOnDrawingMode(visible);
    if (visible) {
      setGuideVisible(false);
    }
    if (listener != null) {
      listener.onDrawingModeChanged(visible);
    }
  }

  public abstract void loadImageFile(String imageUri);

  public abstract void loadImageUri(String imageUri, int getXY);

  /**
   * colorSource must be an ImageColors. Type 0 uses the source image and its color pair. Type 1
   * uses the controller bitmap, or the stored background bitmap if there is none. Any other type
   * loads the avatar file and its decoded sequence. Every branch then sets renderer state 1,
   * themes the toolbar and recolors the guide.
   */
  public void applyBackground(ColorSource colorSource) {
    int[] colorPair = ((ImageColors) colorSource).colorPair;
    if (backgroundType == 0) {
      container.setBackground(colorSource.getImage());
      drawingController.applyPixels(colorPair);
    } else if (backgroundType == 1) {
      Bitmap bitmap = drawingController.getBitmap();
      if (bitmap == null) {
        bitmap = settings.getBackgroundBitmap();
      }
      container.setBackground(Q.a(activity, bitmap));
      container.setBackgroundTintList(ColorStateList.valueOf(0x4E000000));
      drawingController.redrawBitmap();
    } else {
      container.setBackground(Q.a(activity, BitmapFactory.decodeFile(((DrawingPadImpl) this).imageStore.getAvatarPath())));
      container.setBackgroundTintList(ColorStateList.valueOf(0x4E000000));
      FilePreviewController controller = (FilePreviewController) drawingController;
      // The avatar file is decoded once and cached in pixelBuffer for later calls.
      if (controller.pixelBuffer == null) {
        controller.pixelBuffer = GifDecoder.decode(controller.fileManager.getAvatarPath());
      }
      // Continuous rendering is on only while applyScene runs.
      controller.mSurface.setContinuousRenderMode(true);
      controller.mRenderer.applyScene(controller.pixelBuffer);
      controller.mSurface.setContinuousRenderMode(false);
    }
    drawingController.mRenderer.onSceneStateChanged(1);
    toolbar.toolbar.applyTheme(colorSource);
    guideText.setTextColor(0x66FAFAFA);
  }

  public void showDrawingPopup(int penIndex, int paletteColor) {
    toolbar.setExportQuality(settings.getExportQuality(), penIndex, paletteColor);
  }

  /**
   * Returns a copy, so callers can change the row without altering the shared ColorPalettes table.
   * An index outside the table throws ArrayIndexOutOfBoundsException.
   */
  public final int[] copyColorRow(int index) {
    int[] matches = new int[ColorPalettes.gradientPalettes[index].length];
    System.arraycopy(ColorPalettes.gradientPalettes[index], 0, matches, 0, matches.length);
    return matches;
  }

  /**
   * Saves the background type and a mutable copy of the controller bitmap for restoreState. If
   * there is no bitmap, savedBitmap keeps its previous value.
   */
  public final void backupBitmap() {
    savedBackgroundType = backgroundType;
    Bitmap bitmap = drawingController.mBitmap;
    if (bitmap != null) {
      Bitmap.Config config = bitmap.getConfig();
      savedBitmap = bitmap.copy(config, true);
    }
  }

  /**
   * Reverses backupBitmap. If restoreHistory is true the stroke history is reset; otherwise the
   * strokes are redrawn. A saved type 0 reapplies the given color. Any other saved type, including
   * 2, comes back as a type 1 still bitmap. historyCallback is reattached last.
   */
  public void restoreState(int backgroundColor, boolean restoreHistory) {

    if (restoreHistory) {
      pageHistory.reset();
    } else {
      drawingController.redrawStrokes();
    }

    if (savedBackgroundType == 0) {
      setBackgroundColor(backgroundColor);
    } else {
      Bitmap bitmap = savedBitmap;
      backgroundType = 1;

      ((BitmapCallback) adapter).onFrameReady(0, bitmap);

      drawingController.mBitmap = bitmap;
      this.backgroundColor = 0;

      settings.saveBackgroundImage(bitmap);
      saveBackgroundType();
    }
    pageHistory.listener = historyCallback;
  }

  /**
   * Hiding stores false, so the guide never comes back. Showing adds guideText to the container
   * and fades it in over 150 ms, but only while guideVisible is still true.
   */
  public void setGuideVisible(boolean visible) {
    if (!visible) {
      guideText.setVisibility(View.GONE);
      PrefsUtil.setBooleanPref(((PreferenceStore) settings.store).context, "LiveDrawingPreference", "drawing_pad_guide_visibility", false);
      this.guideVisible = false;
    } else if (guideVisible) {
      container.addView(guideText);

      AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
      fadeInAnimation.setDuration(150);
      guideText.startAnimation(fadeInAnimation);
      guideText.setVisibility(View.VISIBLE);
    }
  }

  public abstract void onFileSaved(String filePath);

  /**
   * Must run after the constructor, which creates drawingController. Adds a full-size surface that
   * starts invisible, binds it to the controller and renderer, then sets the first brush from the
   * effect type, pen index and pen size.
   */
  public void initRenderer(CameraController renderer) {
    drawingView = new RenderSurfaceView(this.activity);
    drawingPadLayout.addView(drawingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    drawingView.setVisibility(View.INVISIBLE);

    StrokePreviewController controller = this.drawingController;
    controller.mSurface = drawingView;
    controller.mCallback = actionCallbacks;
    controller.setDrawTouchListener();
    controller.mRenderer = renderer;
    RenderSurfaceView view = controller.mSurface;
    if (view == null) {
      throw new IllegalArgumentException("set DrawingView first");
    }

    controller.mRenderer.sceneSource = controller.rendererCallback;
    view.setRenderer(renderer);

    // set initial states
    int effect = settings.getEffectType();
    int penColorIndex = effect;
    controller.renderBrush(penColorIndex);

    // Effect type 5 uses a copied gradient row chosen by the pen palette index. Other effects use
    // a shade of the stored custom color.
    if (effect == 5) {
      controller.brushSettings = new StrokeColor(copyColorRow(penColor));
    } else {
      int customColor = settings.getCustomPenColor();
      controller.brushSettings = StrokeColor.shade(pageId, customColor);
    }
    controller.setStrokeSize(penSize);
    this.renderer = renderer;
  }

  /**
   * A non-null data URI resets the history first. The controller then reports strokes to the
   * manager. The toolbar enables history and animates progress to the point count only when
   * strokes remain.
   */
  public void initHistory(final StrokeManager historyManager, final Uri data) {
    this.pageHistory = historyManager;
    pageHistory.listener = historyCallback;
    if (data != null) {
      historyManager.reset();
    }
    drawingController.mStrokeListener = historyManager;
    if (pageHistory.getStrokeCount() > 0) {
      toolbar.toolbar.setHistoryEnabled(true);
      toolbar.toolbar.animateStrokeProgress(pageHistory.getPointCount(), false, false);
    } else {
      toolbar.toolbar.setHistoryEnabled(false);
    }
  }

  /**
   * Only changes visibility. setGuideVisible(true) must already have added the guide to the
   * container.
   */
  public void showGuide() {
    if (guideVisible) {
      guideText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Shows the saving overlay on top of everything and consumes its touches. A null bitmap paints
   * the first palette color. A bitmap is applied only while the blocker is hidden, so the first
   * image stays for the rest of that save.
   */
  public void showBackgroundBitmap(Bitmap bitmap) {
    drawingView.setContinuousRenderMode(true);
    if (bitmap == null) {
      screenBlocker.setBackgroundColor(((ImageColors)palette.palette).colorPair[0]);
    } else if(screenBlocker.getVisibility() != View.VISIBLE) {
      screenBlocker.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
    }
    screenBlocker.setVisibility(View.VISIBLE);
    savingLayout.setVisibility(View.VISIBLE);
    savingProgress.setVisibility(View.VISIBLE);
    savingText.setVisibility(View.VISIBLE);
    screenBlocker.bringToFront();
    screenBlocker.setOnTouchListener(ConsumeTouchListener.INSTANCE);
  }

  /**
   * drawingView must exist here, because the constructor always sets screenBlocker.
   */
  public void hideScreenBlocker() {
    if (screenBlocker != null) {
      screenBlocker.setVisibility(View.GONE);
      drawingView.setContinuousRenderMode(false);
    }
  }

  // 프로그레스 값을 발신
  public void sendProgressMessage(int progress) {
    Message event = new Message();
    // Example: progress 5 of totalSteps 20 gives 25, posted after 25 + delayOffset ms.
    // ProgressHandler then shows 25%, caps values above 100 and clears animating at 100.
    // totalSteps must be set first.
    event.arg1 = (int) (((float) progress / totalSteps) * 100.0F);
    event.arg2 = progress;
    // 프로그레스를 딜레이만큼 추가함
    handler.sendMessageDelayed(event, (int) (event.arg1 + delayOffset));
  }

  /**
   * Side of the square canvas in pixels; the screen sets it once the layout is sized.
   */
  public int canvasSize;
  public BrushController brush;

  public void setBrush(BrushController brush) {
    this.brush = brush;
  }

  /**
   * A disabled surface no longer hands touches to the drawing listener (the intro draws alone).
   */
  public void setTouchEnabled(boolean enabled) {
    if (drawingView != null) {
      drawingView.setEnabled(enabled);
    }
  }

  /**
   * An image picked in the gallery becomes the background through the crop screen.
   */
  public void addImage(String path, int imageType) {
    // DrawingPadImpl passes the path to its navigator as a URI and ignores imageType.
    loadImageUri(path, imageType);
  }

  /**
   * Export progress: the saving animation repeats while animating is set.
   */
  public void setAnimating(boolean animating) {
    // PreviewAnimatorListener reads this on each repeat, and ProgressHandler also clears it at 100
    // percent.
    this.animating = animating;
  }

  public void setSavingText(String text) {
    savingText.setText(text);
  }

  public void setTotalSteps(int totalSteps) {
    this.totalSteps = totalSteps;
  }

  public void setDelayOffset(float delayOffset) {
    this.delayOffset = delayOffset;
  }
}
