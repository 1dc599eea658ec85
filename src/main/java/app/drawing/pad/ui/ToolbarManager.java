/*
 * Coordinates the drawing toolbar: it holds the ToolbarView, the pen colour settings, the
 * callbacks and the five chooser popups. showChooser keeps at most one chooser open at a time.
 * Timing runs on two handler message codes, 0 on frameHandler and 1 on hideHandler. The toolbar
 * and chooser fields are assigned from outside, and they must be set before the methods that use
 * them run.
 */
package app.drawing.pad.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import app.colorpicker.ColorPickerDialog;
import seldalin.popup.SeldaLinPopup;
import app.drawing.toolbar.chooser.ChooserPopup;
import app.drawing.toolbar.chooser.ChooserPresenter;
import app.drawing.toolbar.chooser.ColorChooserHost;
import app.drawing.toolbar.chooser.EffectChooser;
import app.drawing.toolbar.chooser.ExportQualityChooser;
import app.drawing.toolbar.chooser.QualityListener;
import app.drawing.toolbar.chooser.SizeChooserHost;
import app.drawing.toolbar.chooser.StrokeColorChooser;
import app.drawing.toolbar.chooser.StrokeLimitChooser;
import app.drawing.toolbar.chooser.StrokeSizeChooser;
import effect.picker.view.BasePicker;
import effect.picker.view.ColorSelectListener;
import app.files.ColorPalettes;
import app.files.CreatedFiles;
import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;

import java.io.File;
import java.util.List;

public class ToolbarManager {
    public Context context;

    public ToolbarView toolbar;
    public FrameLayout rootLayout;
    public SeldaLinPopup canvasView;
    public PenColorLoader settings;
    public ColorPickerDialog popup;

    public DrawingCallback drawingCallback;
    public ToolbarListener pickerListener = new DrawingModeController(this);
    public ToolbarCallback callback;

    public StrokeSizeChooser colorChooser;
    public EffectChooser effectChooser;
    public StrokeLimitChooser blankChooser;
    public StrokeColorChooser strokeChooser;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the manager must
     * be built on a thread with a looper, normally the main thread.
     */
    public Handler mainThreadHandler = new Handler();

    public QualityListener chooserListener = new TextCallback(this);

    public ChooserPresenter listener = new SliderCallback(this);
    /**
     * Message 0 on this handler is queued by selectionListener and scheduleHandlerMessage, and
     * removed by showChooser, reset and cancelHandlerMessage.
     */
    public Handler frameHandler = new DismissHandler(this);
    public long lastTapTime;
    /**
     * Given to every chooser that showChooser opens, so a selection in any of them queues message
     * 0 on frameHandler 50 ms later; the type code is not used.
     */
    public ChooserPopup.OnSelectListener selectionListener = (type) -> frameHandler.sendEmptyMessageDelayed(0, 50);

    public ColorChooserHost qualityListener = new ActionCallback(this);
    public SizeChooserHost textSizeListener = new PenSizeCallback(this);
    public ColorSelectListener sourceListener = new TouchCallback(this);
    /**
     * Message 1 here is queued by showToolbar after its timeout and removed by hideToolbar.
     */
    public Handler hideHandler = new ShowPanelHandler(this);

    public Handler uiHandler = new Handler();

    public boolean pendingHide = false;
    /**
     * When run, it only resets pendingHide to false.
     */
    public Runnable hideRunnable = () -> pendingHide = false;

    public ColorPickerDialog.OnColorSelectedListener popupListener = new ViewCallbackAdapter(this);
    public BasePicker collectionSource;
    /**
     * The chooser currently on screen, or null.
     */
    public ChooserPopup activeChooser = null;
    /**
     * Effect type code. In setSelectedTool and setToolbarValue, 5 selects the gradient palette
     * branch, and showChooser copies the value into strokeChooser.mode.
     */
    public int toolbarType = 0;
    /**
     * Pen colour index; in setSelectedTool, 0 means the custom colour from settings.
     */
    public int currentTool = 5;
    public List<String> exportFormats;
    public int maxDuration = 30;
    public ExportQualityChooser qualityChooser;
    /**
     * Copied into qualityChooser.exportMode by setExportQuality; that chooser only restricts
     * formats when the value is 11.
     */
    public int fps;
    public ToolbarView.DragStartListener toolbarListener = new DragStarter(this);

    /**
     * Only the context, the layout and the settings are set here. The toolbar and chooser fields
     * stay null until assigned, and most methods dereference them.
     */
    public ToolbarManager(FrameLayout rootLayout) {
        this.context = rootLayout.getContext();
        this.rootLayout = rootLayout;
        this.settings = new PenColorLoader(context);
    }

    public static void scheduleShow(ToolbarManager manager){
        // Resets the picker icons 100 ms later on the main-thread handler rather than at once.
        manager.mainThreadHandler.postDelayed(()->{manager.toolbar.resetPickerIcons(true);}, 100L);
    }

    /**
     * Builds a new ColorPickerDialog on every call, seeded with the current pen colour and the
     * recent colours, and keeps it in popup so dismissAll can close it.
     */
    public final void showColorPicker() {
        Context context = this.context;
        ColorPickerDialog.OnColorSelectedListener colorListener = popupListener;
        int color = settings.getPenColor();
        PenColorLoader loader = settings;
        // The recent colour store is created lazily on first use.
        if (loader.preferences == null) {
            Context loaderContext = loader.context;
            loader.preferences = new RecentPenColorStore(loaderContext);
        }
        // recent colors are kept as a semicolon-separated list of color ints
        String savedColors = loader.preferences.getRecentPenColor();
        int index = 0;
        int[] recentColors = new int[0];
        if (savedColors != null && !savedColors.isEmpty()) {
            // For "12;34" this gives {12, 34}. split drops trailing empty pieces, so "12;34;"
            // gives the same, but an empty or non-numeric piece in the middle makes parseInt throw
            // NumberFormatException.
            String[] parts = savedColors.split(";");
            recentColors = new int[parts.length];
            for (; index < parts.length; index++) {
                recentColors[index] = Integer.parseInt(parts[index]);
            }
        }
        popup = new ColorPickerDialog(context, colorListener, color, recentColors);
        popup.show();
    }

    /**
     * Stores the index first, then shows the colour for it. In gradient mode (type 5) that is the
     * second entry of that gradient row; otherwise it is the custom pen colour for index 0, or
     * solidColors[index]. With type 0 and index 3 the view gets solidColors[3], and an index past
     * either array throws.
     */
    public static void setSelectedTool(ToolbarManager manager, int index) {
        manager.currentTool = index;
        if (manager.toolbarType == 5) {
            manager.toolbar.setPenColorFromStyle(manager.currentTool, ColorPalettes.gradientPalettes[index][1]);
        } else {
            int tool = manager.currentTool;
            ToolbarView view;
            int color;
            if (tool == 0) {
                view = manager.toolbar;
                color = manager.settings.getPenColor();
            } else {
                view = manager.toolbar;
                color = ColorPalettes.solidColors[tool];
            }
            view.setPenColorSelection(tool, color);
        }
    }

    public static ColorPickerDialog getPopup(ToolbarManager manager) {
        return manager.popup;
    }

    public static void showChooserDirect(ToolbarManager manager) {
        manager.showColorPicker();
    }

    /**
     * Adds an initialised SeldaLinPopup that fills the toolbar (-1 is MATCH_PARENT for both
     * sides); the toolbar must already be set.
     */
    public final void addCanvasView() {
        canvasView = new SeldaLinPopup(context);
        canvasView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        canvasView.init();
        toolbar.addView(canvasView);
    }

    /**
     * Queues the same message 0 as selectionListener, with a delay the caller chooses;
     * EffectChooser uses 100 ms.
     */
    public final void scheduleHandlerMessage(int delay) {
        frameHandler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * Like setSelectedTool, but the caller gives the colour. The style branch is picked from
     * toolbarType, so that field must already hold the new type. A null toolbar throws before
     * anything changes, and currentTool is only updated after the view.
     */
    public void setToolbarValue(int index, int color) {
        if (toolbar == null) throw new IllegalArgumentException("Set ToolbarView first!!");
        if(toolbarType == 5) {
            toolbar.setPenColorFromStyle(index, color);
        } else {
            toolbar.setPenColorSelection(index, color);
        }
        currentTool = index;
    }

    public void updateToolbar(int index, boolean isActive, boolean isAvailable){
        toolbar.animateStrokeProgress(index, isActive, isAvailable);
    }

    /**
     * Maps the quality name to the radio index the chooser checks: "high" 0, "mid" 1, "mp4" 2. Any
     * other name throws, and a null name fails in the string switch.
     */
    public void setExportQuality(String quality, int x, int y) {
        int index;
        switch(quality) {
            case "high":
                index = 0;
                break;
            case "mid":
                index = 1;
                break;
            case "mp4":
                index = 2;
                break;
            default:
                throw new IllegalStateException("Unsupported Quality "+quality);
        }
        // The chooser reads the anchor, exportMode and formats when it shows, so they are set
        // before showChooser. If the quality chooser is already open, the call closes it instead.
        qualityChooser.anchorX = x;
        qualityChooser.anchorY = y;
        qualityChooser.exportMode = fps;
        qualityChooser.formats = exportFormats;
        showChooser(105, index);
    }

    public final void dismissChooser() {
        // Nulling after hide lets showChooser tell that nothing is open.
        if (activeChooser != null) activeChooser.hide();
        activeChooser = null;
    }

    public void hideToolbar() {
        // Removing message 1 first stops a delayed message from an earlier showToolbar from acting
        // after the hide.
        hideHandler.removeMessages(1);
        toolbar.setEnabled(false);
        dismissChooser();
        toolbar.setVisibility(View.INVISIBLE);
    }

    public void showToolbar(int timeout) {
        // The collection image loads in the background while the toolbar is enabled at once;
        // message 1 follows after timeout ms.
        loadCollectionImage();
        hideHandler.sendEmptyMessageDelayed(1, timeout);
        toolbar.setEnabled(true);
    }

    /**
     * Toggles: asking for the type already open closes it and returns, and asking for another type
     * closes the old chooser before opening the new one. With 102 open, showChooser(102, 2) leaves
     * nothing open, while showChooser(101, 2) opens the effect chooser with type 2.
     */
    public final void showChooser(int type, int index) {
        if(activeChooser != null){
            // Drops a pending message 0 from an earlier selection before the switch.
            frameHandler.removeMessages(0);
            boolean isSame = activeChooser.getType() == type;
            dismissChooser();
            if(isSame) return;
        }

        // An unknown code leaves activeChooser null, so nothing opens. 104 sets no index. A null
        // chooser field for 101, 102, 103 or 105 throws NullPointerException on the index
        // assignment.
        switch(type) {
            case 101:
                activeChooser = effectChooser;
                effectChooser.selectedType = index;
                break;
            case 102:
                activeChooser = colorChooser;
                colorChooser.size = index;
                break;
            case 103:
                activeChooser = strokeChooser;
                strokeChooser.mode = toolbarType;
                strokeChooser.selectedIndex = index;
                break;
            case 104:
                activeChooser = blankChooser;
                break;
            case 105:
                activeChooser = qualityChooser;
                qualityChooser.selectedQuality = index;
                break;
        }

        if(activeChooser != null) {
            // The listener is set on each open, so notifySelected in any chooser routes to
            // selectionListener.
            activeChooser.listener = selectionListener;
            activeChooser.show();
        }
    }

    /**
     * Off the UI thread it lists the created files and keeps those with a non-zero length. It then
     * posts back to the toolbar's thread the first remaining file's path, or the bundled heart
     * preview asset when none remain. With files of 0, 2048 and 512 bytes in that order, the
     * 2048-byte file is shown.
     */
    public final void loadCollectionImage() {
        AsyncTask.execute(()->{
            List files = CreatedFiles.collectCreatedFiles();
            // A null file list fails here with "source is null".
            ObjectHelper.requireNonNull(files, "source is null");
            // blockingGet only blocks the AsyncTask worker this lambda runs on.
            List filteredFiles = (List) RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableFromIterable(files)).filter((Predicate<File>) file -> {return file.length() != 0L;}).toList().blockingGet();
            // View.post moves the image update back onto the toolbar's UI thread.
            toolbar.post(()-> {
                if(filteredFiles.size() > 0) toolbar.setCollectionImage(((File) filteredFiles.get(0)).getPath());
                else toolbar.setCollectionImage("file:///android_asset/heart_preview.jpg");
            });
        });
    }

    /**
     * Closes the open chooser and drops a pending close message; the toolbar stays as it is.
     */
    public void reset() {
        frameHandler.removeMessages(0);
        dismissChooser();
    }

    /**
     * Shows the toolbar and queues message 1 for 300 ms later.
     */
    public void show() {
        showToolbar(300);
    }

    public void hide() {
        hideToolbar();
    }

    /**
     * Brings the toolbar back after delay ms once the intro or an export that hid it has ended.
     */
    public void hidePopup(int delay) {
        showToolbar(delay);
    }

    /**
     * Closes the open chooser and the colour picker dialog at once.
     */
    public void dismissAll() {
        reset();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Drops the close message queued by scheduleHandlerMessage(delay) before it fires.
     */
    public final void cancelHandlerMessage(int delay) {
        frameHandler.removeMessages(0);
    }

}
