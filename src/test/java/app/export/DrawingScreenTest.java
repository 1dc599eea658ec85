/*
 * Drives the drawing screen under Robolectric through the DrawingScreenDriver helpers. Each test
 * opens LiveDrawingExportActivity and reaches its ExportController with presenter(). It then feeds
 * touches or clicks to the pad, toolbar and choosers, and lets the main looper run with idle or
 * waitUntil. Finally it checks stroke and point counts, view visibility and the values written to
 * the LiveDrawingPreference shared preferences. Tests that need a starting value commit it to
 * prefs before opening the screen, and a second open() shows what survives into a new screen.
 */
package app.export;

import static app.export.DrawingScreenDriver.idle;
import static app.export.DrawingScreenDriver.layout;
import static app.export.DrawingScreenDriver.open;
import static app.export.DrawingScreenDriver.presenter;
import static app.export.DrawingScreenDriver.stroke;
import static app.export.DrawingScreenDriver.tap;
import static app.export.DrawingScreenDriver.touch;
import static app.export.DrawingScreenDriver.touchPad;
import static app.export.DrawingScreenDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabWidget;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseStringIds;
import app.base.IdRes;
import app.colorpicker.ColorPickerDialog;
import app.customize.CustomizeData;
import app.customize.CustomizeDialogFragment;
import app.draw.brush.HeartBrushTertiary;
import app.draw.brush.ParticleEffect;
import app.drawing.pad.DrawingPad;
import app.drawing.pad.ui.ToolbarManager;
import app.files.ColorPalettes;
import app.main.Strings;

import com.bluelinelabs.conductor.RouterTransaction;
import com.gartenex.livemessage.R;
import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;
import com.gartenex.livemessage.widget.GradientColorWheel;

import drawing.stroke.Stroke;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The drawing screen from its own intent: intro, drawing by touch, toolbar choosers, background,
 * undo/reset and the draft kept across a close.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingScreenTest {
    /**
     * The Robolectric application shared by every test; it builds the start intent and resolves
     * the string resources that toast checks compare against.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Same file name and mode the screen is checked against, so reads here see what the screen
     * stored, and writes made with commit() before open() are present when the screen starts.
     */
    private final SharedPreferences prefs = application.getSharedPreferences("LiveDrawingPreference", Context.MODE_PRIVATE);

    @Test
    public void firstRunPlaysTheIntroThenHandsThePadOver() throws Exception {
        // setup() takes the activity through create, start and resume; with fresh preferences
        // demo_played is unset, so this screen plays the intro.
        ActivityController<LiveDrawingExportActivity> controller = Robolectric.buildActivity(LiveDrawingExportActivity.class,
                LiveDrawingExportActivity.createIntent(application)).setup();
        ExportController presenter = presenter(controller.get());
        // A state is added only when it differs from the last one recorded, so the list holds the
        // sequence of distinct states rather than one entry per poll.
        List<Integer> states = new ArrayList<>();
        // A one-element array so the lambda can update it; it keeps the highest stroke count seen
        // during the wait, which proves the intro drew something before it was cleared.
        int[] introStrokes = {0};
        waitUntil(() -> {
            int state = presenter.stateManager.state;
            if (states.isEmpty() || states.get(states.size() - 1) != state) {
                states.add(state);
            }
            introStrokes[0] = Math.max(introStrokes[0], presenter.strokeManager.getStrokeCount());
            // Stops once a third distinct state appears, which for the expected sequence 4, 5, 0
            // is the moment the pad is handed over.
            return states.size() > 2;
        });
        // 4 (initializing) passes through 0 into 5 (playing); playIntro then hands the pad over in 0.
        assertEquals("[4, 5, 0]", states.toString());
        assertTrue(introStrokes[0] > 0);
        // The intro's strokes are cleared on hand-over, so drawing starts from an empty pad.
        assertEquals(0, presenter.strokeManager.getStrokeCount());
        // This is the flag that ExportTest's setUp sets beforehand so its screens skip the intro.
        assertTrue(prefs.getBoolean("demo_played", false));
        // Idles 500 ms before the toolbar check, giving the toolbar's show step time to run after
        // the hand-over.
        idle(500);
        assertEquals(View.VISIBLE, presenter.drawingView.toolbar.toolbar.getVisibility());
    }

    @Test
    public void strokeByTouchLandsInStrokeManagerAndTheLimitBar() throws Exception {
        ExportController presenter = presenter(open().get());
        DrawingPad pad = presenter.drawingView;
        // The guide text shows on an empty pad, and the first stroke hides it.
        assertEquals(View.VISIBLE, pad.guideText.getVisibility());
        stroke(pad, 20);
        assertEquals(View.GONE, pad.guideText.getVisibility());
        assertEquals(1, presenter.strokeManager.getStrokeCount());
        int points = presenter.strokeManager.getPointCount();
        assertTrue(points > 20);
        // The progress bar tracks the point count one to one, not the stroke count.
        assertEquals(points, pad.toolbar.toolbar.strokeProgressBar.getProgress());
        assertEquals(View.VISIBLE, pad.toolbar.toolbar.controllerLayout.getVisibility());
    }

    @Test
    public void limitBarTurnsRedAbove2400AndTheNoticeComesAt3000() throws Exception {
        ExportController presenter = presenter(open().get());
        DrawingPad pad = presenter.drawingView;
        ToolbarView toolbar = pad.toolbar.toolbar;
        // One long stroke. Moves are sent until the count passes 2400, so the loop ends at the
        // first count above the threshold, however many points each move adds.
        touchPad(pad, MotionEvent.ACTION_DOWN, 10, 10);
        for (int i = 1; presenter.strokeManager.getPointCount() <= 2400; i++) {
            // x cycles through 30 steps of 7 px and y through 7 steps of 11 px, so successive
            // points differ yet stay in a small area; for example, i = 31 gives (17, 43).
            touchPad(pad, MotionEvent.ACTION_MOVE, 10 + (i % 30) * 7, 10 + (i % 7) * 11);
        }
        touchPad(pad, MotionEvent.ACTION_UP, 20, 20);
        idle(500);
        // Above 2400 points the bar switches to progressLimitColor, and no chooser is open yet.
        assertTrue(toolbar.strokeLimitReached);
        assertEquals(toolbar.progressLimitColor, toolbar.strokeProgressBar.getProgressTintList().getDefaultColor());
        assertEquals(null, pad.toolbar.activeChooser);
        // A second stroke drives the total to the cap of 3000. The checks below expect the bar to
        // read exactly 3000 and a chooser of type 104 to be open.
        touchPad(pad, MotionEvent.ACTION_DOWN, 10, 10);
        // The loop ends at the first count of at least 3000; the later check of exactly 3000 shows
        // the count stops at the cap rather than overshooting.
        for (int i = 1; presenter.strokeManager.getPointCount() < 3000; i++) {
            touchPad(pad, MotionEvent.ACTION_MOVE, 10 + (i % 30) * 7, 10 + (i % 7) * 11);
        }
        // No ACTION_UP is sent yet, so the cap is checked while the stroke is still being drawn.
        idle(200);
        assertEquals(3000, toolbar.strokeProgressBar.getProgress());
        assertEquals(104, pad.toolbar.activeChooser.getType());
        // Past the cap a touch adds nothing.
        touchPad(pad, MotionEvent.ACTION_MOVE, 90, 90);
        touchPad(pad, MotionEvent.ACTION_UP, 90, 90);
        idle(200);
        assertEquals(3000, presenter.strokeManager.getPointCount());
    }

    @Test
    public void choosersChangeTheSettingAndThePen() throws Exception {
        ExportController presenter = presenter(open().get());
        DrawingPad pad = presenter.drawingView;
        ToolbarManager manager = pad.toolbar;
        // Effect type: a touch down opens the list of six effects; glow (1) is chosen.
        touch(manager.toolbar.effectTypeButton, MotionEvent.ACTION_DOWN, 1, 1);
        // The effect list fills asynchronously; waiting for all six items ensures the view holder
        // at position 1 can exist after layout.
        waitUntil(() -> manager.effectChooser.adapter.getItemCount() == 6);
        RecyclerView effects = manager.effectChooser.rvEffects;
        // A RecyclerView creates its view holders only when laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        layout(effects);
        effects.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The clicked position becomes both the renderer's mode and the stored effect_type, so
        // position 1 gives 1 in each.
        waitUntil(() -> presenter.effectRenderer.overlayRenderer.mode == 1);
        assertEquals(1, prefs.getInt("effect_type", -1));
        // Pen size: the seek bar is let go at 70.
        touch(manager.toolbar.penSizeView, MotionEvent.ACTION_DOWN, 1, 1);
        idle(200);
        // The value is stored when the seek bar is let go, so setProgress is followed by an
        // ACTION_UP touch before pen_size is read.
        manager.colorChooser.seekBar.setProgress(70);
        touch(manager.colorChooser.seekBar, MotionEvent.ACTION_UP, 1, 1);
        idle(200);
        assertEquals(70, prefs.getInt("pen_size", -1));
        // Pen colour: swatch 4 of the seven.
        touch(manager.toolbar.penColorButton, MotionEvent.ACTION_DOWN, 1, 1);
        idle(200);
        manager.strokeChooser.colorViews.get(4).performClick();
        idle(200);
        assertEquals(4, prefs.getInt("pen_color_index", -1));
        // The next stroke is drawn with all three.
        stroke(pad, 10);
        // strokes.get(0) is the only stroke, since nothing was drawn earlier. It must carry solid
        // colour 4 and store the pen size 70 in its strokeIndex field.
        Stroke drawn = presenter.strokeManager.strokes.get(0);
        assertEquals(ColorPalettes.solidColors[4], drawn.color.mEffectColor);
        assertEquals(70, drawn.strokeIndex);
    }

    @Test
    public void customColourComesFromTheColourWheelAndIsKeptAsRecent() throws Exception {
        ExportController presenter = presenter(open().get());
        ToolbarManager manager = presenter.drawingView.toolbar;
        touch(manager.toolbar.penColorButton, MotionEvent.ACTION_DOWN, 1, 1);
        idle(200);
        // Swatch 0 is the custom slot: clicking it opens the ColorPickerDialog held in
        // manager.popup, and the stored pen_color_index stays 0.
        manager.strokeChooser.colorViews.get(0).performClick();
        idle(200);
        ColorPickerDialog dialog = manager.popup;
        assertTrue(dialog.isShowing());
        GradientColorWheel wheel = dialog.colorPicker.colorWheel;
        // The wheel's right edge is pure red (hue 0, full saturation).
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.size, wheel.size / 2f);
        touch(wheel, MotionEvent.ACTION_UP, wheel.size, wheel.size / 2f);
        // The positive button commits the colour picked on the wheel to the preferences and the
        // brush.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertEquals(Color.RED, prefs.getInt("custom_pen_color", 0));
        // Recent colours are kept as a string with ';' after each value, so one recent red gives
        // "-65536;" (Color.RED as a signed int).
        assertEquals(Color.RED + ";", prefs.getString("recent_pen_color", null));
        assertEquals(0, prefs.getInt("pen_color_index", -1));
        assertEquals(Color.RED, presenter.drawingView.drawingController.brushSettings.mEffectColor);
    }

    @Test
    public void gradientEffectOffersGradientSwatches() throws Exception {
        // effect_type 5 is committed before the screen opens, so the pen colour chooser opens with
        // gradient swatches from the start.
        prefs.edit().putInt("effect_type", 5).commit();
        ExportController presenter = presenter(open().get());
        ToolbarManager manager = presenter.drawingView.toolbar;
        touch(manager.toolbar.penColorButton, MotionEvent.ACTION_DOWN, 1, 1);
        idle(200);
        assertEquals(7, manager.strokeChooser.colorViews.size());
        manager.strokeChooser.colorViews.get(2).performClick();
        idle(200);
        // Gradient picks use their own key, gradient_pen_color_index, and the brush receives the
        // whole palette array rather than one colour.
        assertEquals(2, prefs.getInt("gradient_pen_color_index", -1));
        assertArrayEquals(ColorPalettes.gradientPalettes[2], presenter.drawingView.drawingController.brushSettings.mGradientColor);
    }

    @Test
    public void backgroundColourChoiceIsKept() throws Exception {
        ExportController presenter = presenter(open().get());
        ToolbarView toolbar = presenter.drawingView.toolbar.toolbar;
        // The gallery colour button brings up pickerListLayout, whose list is found by id once the
        // 500 ms idle has run.
        toolbar.galleryColorButton.performClick();
        idle(500);
        RecyclerView palette = toolbar.pickerListLayout.findViewById(IdRes.picker_list_view);
        // Laid out so that the holder for position 4 exists before it is clicked.
        layout(palette);
        assertEquals(12, palette.getAdapter().getItemCount());
        palette.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(200);
        // Besides background_color 4, choosing a plain colour stores picker_type 1 and
        // background_type 0.
        assertEquals(1, prefs.getInt("picker_type", -1));
        assertEquals(4, prefs.getInt("background_color", -1));
        assertEquals(0, prefs.getInt("background_type", -1));
        // A second screen reading background 4 shows the choice is restored from preferences, not
        // only held by the first screen.
        assertEquals(4, presenter(open().get()).drawingView.backgroundColor);
    }

    @Test
    public void undoRemovesTheLastStrokeAndResetClearsAll() throws Exception {
        ExportController presenter = presenter(open().get());
        DrawingPad pad = presenter.drawingView;
        stroke(pad, 10);
        stroke(pad, 10);
        stroke(pad, 10);
        assertEquals(3, presenter.strokeManager.getStrokeCount());
        pad.toolbar.toolbar.undoButton.performClick();
        idle(500);
        assertEquals(2, presenter.strokeManager.getStrokeCount());
        // After undo, the bar drops back to the points of the two remaining strokes.
        assertEquals(presenter.strokeManager.getPointCount(), pad.toolbar.toolbar.strokeProgressBar.getProgress());
        pad.toolbar.toolbar.resetButton.performClick();
        idle(500);
        assertEquals(0, presenter.strokeManager.getStrokeCount());
        // Reset while a finger is still drawing: the rest of that stroke is kept as a new stroke.
        touchPad(pad, MotionEvent.ACTION_DOWN, 10, 10);
        for (int i = 1; i <= 5; i++) touchPad(pad, MotionEvent.ACTION_MOVE, 10 + i * 7, 40);
        idle(500);
        assertEquals(1, presenter.strokeManager.getStrokeCount());
        pad.toolbar.toolbar.resetButton.performClick();
        idle(500);
        // Ten more moves and an UP, with no new DOWN, starting at x = 47. The single stroke
        // afterwards, with more than 10 points, shows those points formed a stroke of their own.
        for (int i = 1; i <= 10; i++) touchPad(pad, MotionEvent.ACTION_MOVE, 40 + i * 7, 40);
        touchPad(pad, MotionEvent.ACTION_UP, 120, 40);
        idle(500);
        assertEquals(1, presenter.strokeManager.getStrokeCount());
        assertTrue(presenter.strokeManager.getPointCount() > 10);
    }

    @Test
    public void previewReplaysTheDrawingAndLocksUndoMeanwhile() throws Exception {
        ExportController presenter = presenter(open().get());
        DrawingPad pad = presenter.drawingView;
        stroke(pad, 10);
        pad.toolbar.toolbar.previewButton.performClick();
        // Undo is clicked straight after preview, with no idle between, so it lands while the
        // replay runs. The count of 1 at the end shows it removed nothing.
        pad.toolbar.toolbar.undoButton.performClick();
        // Runs only the main-looper tasks already due, without advancing the clock, so the replay
        // is caught in state 1 with the toolbar hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, presenter.stateManager.state);
        assertEquals(View.INVISIBLE, pad.toolbar.toolbar.getVisibility());
        // waitUntil lets time pass until the replay finishes and the state returns to 0.
        waitUntil(() -> presenter.stateManager.state == 0);
        idle(500);
        assertEquals(View.VISIBLE, pad.toolbar.toolbar.getVisibility());
        assertEquals(1, presenter.strokeManager.getStrokeCount());
    }

    @Test
    public void backTwiceSavesTheDraftAndTheNextScreenRestoresIt() throws Exception {
        ActivityController<LiveDrawingExportActivity> first = open();
        LiveDrawingExportActivity activity = first.get();
        ExportController presenter = presenter(activity);
        stroke(presenter.drawingView, 10);
        stroke(presenter.drawingView, 10);
        // The first back press only shows the close hint; the activity must not start finishing.
        activity.onBackPressed();
        idle(200);
        assertFalse(activity.isFinishing());
        // Robolectric's toasts have no window: the hint stands where the system shows it.
        ((LiveDrawingScreen) activity.getRouter().getBackstack().get(0).controller()).toast.setView(activity.getWindow().getDecorView());
        // The second back press saves the draft, shows draft_saved and finishes the activity.
        activity.onBackPressed();
        waitUntil(activity::isFinishing);
        assertEquals(application.getString(BaseStringIds.draft_saved), ShadowToast.getTextOfLatestToast());
        // Two strokes were drawn, and the stored stroke_data begins with "2%"; the next screen
        // restores it from there.
        assertTrue(prefs.getString("stroke_data", "").startsWith("2%"));
        // The first activity is fully torn down before the second opens, so the second screen can
        // get the strokes only from preferences.
        first.pause().stop().destroy();
        ExportController second = presenter(open().get());
        assertEquals(2, second.strokeManager.getStrokeCount());
        // The restored draft also refills the limit bar to its point count.
        assertEquals(second.strokeManager.getPointCount(), second.drawingView.toolbar.toolbar.strokeProgressBar.getProgress());
    }

    @Test
    public void aDamagedDraftOpensAnEmptyPadAndAnEmptyPadClosesWithoutTheDraftToast() throws Exception {
        // Committed before open(), so the screen tries to load this malformed draft at start-up
        // and must fall back to an empty pad.
        prefs.edit().putString("stroke_data", "2%0:1:2%").commit();
        ActivityController<LiveDrawingExportActivity> controller = open();
        LiveDrawingExportActivity activity = controller.get();
        assertEquals(0, presenter(activity).strokeManager.getStrokeCount());
        activity.onBackPressed();
        ((LiveDrawingScreen) activity.getRouter().getBackstack().get(0).controller()).toast.setView(activity.getWindow().getDecorView());
        activity.onBackPressed();
        waitUntil(activity::isFinishing);
        // With nothing drawn, closing shows the tap-back hint carrying the app name instead of
        // draft_saved, because there is no draft to save.
        assertEquals(application.getString(Strings.tap_back_button_again_to_close, application.getString(Strings.app_name)),
                ShadowToast.getTextOfLatestToast());
    }

    /** On a phone, the toolbar's buttons, Quality and the quality chooser each take a finger at their centre. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void toolbarButtonsAndTheQualityChooserTakeATapAtTheirCentres() throws Exception {
        // mp4 is stored first, so the check at the end shows that tapping GIF high overwrites it
        // with "high".
        prefs.edit().putString("export_quality", "mp4").commit();
        LiveDrawingExportActivity activity = open().get();
        ExportController presenter = presenter(activity);
        ToolbarView toolbar = presenter.drawingView.toolbar.toolbar;
        idle(500);
        // Settings is a separate activity, read from the shadow application's queue of started
        // activities.
        tap(toolbar.settingsButton);
        assertEquals("com.gartenex.livemessage.ui.settings.view.SettingsActivity",
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        // The collection opens as a controller pushed on the router; the back press below pops it
        // and returns to the pad.
        tap(toolbar.collectionLayout);
        idle(500);
        List<RouterTransaction> backstack = activity.getRouter().getBackstack();
        assertEquals("CollectionController", backstack.get(backstack.size() - 1).controller().getClass().getSimpleName());
        activity.onBackPressed();
        idle(500);

        // A stroke is drawn first so the preview has something to replay.
        stroke(presenter.drawingView, 10);
        tap(toolbar.previewButton);
        assertEquals(1, presenter.stateManager.state);
        waitUntil(() -> presenter.stateManager.state == 0);
        idle(500);
        // Quality and its chooser are looked up in the activity, then tapped at their centres like
        // the toolbar buttons.
        tap(activity.findViewById(R.id.btQuality));
        tap(activity.findViewById(R.id.export_format_chooser_radio_button_gif_high));
        assertEquals("high", prefs.getString("export_quality", null));
    }

    /** The customize panel shows one tab page at a time; "+" on the hearts page, then Set, reach the effect. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void customizePanelShowsOnePageAtATimeAndItsButtonsChangeTheEffect() throws Exception {
        LiveDrawingExportActivity activity = open().get();
        ExportController presenter = presenter(activity);
        // btEffect opens CustomizeDialogFragment under the tag "customize".
        tap(activity.findViewById(IdRes.btEffect));
        idle(500);
        CustomizeDialogFragment panel = (CustomizeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("customize");
        // The panel's views live in the dialog's own window, so they are searched from its decor
        // view, not the activity's.
        View sheet = panel.getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, sheet.findViewById(IdRes.tab1).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(IdRes.tab2).getVisibility());
        EditText count = sheet.findViewById(IdRes.heart_count_picker);
        // The count field's text before "+" is the base for the expected hue value.
        float before = Float.parseFloat(count.getText().toString());
        tap(sheet.findViewById(IdRes.heart_count_plus_button));
        tap(sheet.findViewById(IdRes.heart_set_button));
        idle(200);
        // The default effect is the hearts; their first group now has the count set by "+".
        CustomizeData style = ((HeartBrushTertiary) ((ParticleEffect) presenter.effectRenderer.overlayRenderer).config).style;
        assertEquals(before + 1, style.hueValues[0], 0f);
        // An emptied count counts as its default for "+", and a lone "-" as the default on Set.
        count.setText("");
        tap(sheet.findViewById(IdRes.heart_count_plus_button));
        ((EditText) sheet.findViewById(IdRes.heart_velocity_picker)).setText("-");
        tap(sheet.findViewById(IdRes.heart_set_button));
        idle(200);
        style = ((HeartBrushTertiary) ((ParticleEffect) presenter.effectRenderer.overlayRenderer).config).style;
        // An emptied count followed by one "+" gives 2, so the empty field was read as 1. The lone
        // "-" in the velocity field ends as 1 in vignetteValues[0].
        assertEquals(2f, style.hueValues[0], 0f);
        assertEquals(1f, style.vignetteValues[0], 0f);

        // Tab index 1 is the second page; selecting it hides tab1 and shows tab2.
        tap(((TabWidget) sheet.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        assertEquals(View.GONE, sheet.findViewById(IdRes.tab1).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(IdRes.tab2).getVisibility());
    }
}
