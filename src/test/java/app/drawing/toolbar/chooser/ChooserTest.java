/*
 * Robolectric tests of the drawing toolbar's choosers and picker row. Each test opens the drawing
 * screen through DrawingScreenDriver and reads ToolbarManager and DrawingPad fields directly.
 * Every touch goes through DrawingScreenDriver.touch, which idles the main looper after the event.
 * Choosing an effect waits for the effect list to fill, lays it out by hand and idles so the
 * chosen settings reach the pad. The picker choice lives in the LiveDrawingPreference file, so it
 * carries over from one screen instance to the next.
 */
package app.drawing.toolbar.chooser;

import static app.export.DrawingScreenDriver.idle;
import static app.export.DrawingScreenDriver.layout;
import static app.export.DrawingScreenDriver.open;
import static app.export.DrawingScreenDriver.presenter;
import static app.export.DrawingScreenDriver.stroke;
import static app.export.DrawingScreenDriver.touch;
import static app.export.DrawingScreenDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import app.drawing.pad.DrawingPad;
import app.drawing.pad.ui.ToolbarManager;
import app.export.ExportController;
import app.files.ColorPalettes;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the toolbar's choosers and picker row rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooserTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * This is the file the driver writes demo_played into; picker_type is read from it after the
     * screen has saved it.
     */
    private final SharedPreferences prefs = application.getSharedPreferences("LiveDrawingPreference", Context.MODE_PRIVATE);

    private static void chooseEffect(ToolbarManager manager, int type) throws InterruptedException {
        touch(manager.toolbar.effectTypeButton, MotionEvent.ACTION_DOWN, 1, 1);
        // The list has no size of its own here, so layout gives it one; without that,
        // findViewHolderForAdapterPosition would find no holder to click.
        waitUntil(() -> manager.effectChooser.adapter.getItemCount() == 6);
        layout(manager.effectChooser.rvEffects);
        manager.effectChooser.rvEffects.findViewHolderForAdapterPosition(type).itemView.performClick();
        idle(300);
    }

    @Test
    public void aSecondTouchClosesTheChooserAndAnotherButtonSwapsIt() throws Exception {
        ToolbarManager manager = presenter(open().get()).drawingView.toolbar;
        touch(manager.toolbar.effectTypeButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(101, manager.activeChooser.getType());
        // A second touch on the same button closes its chooser and detaches its layout. Touching
        // another button while a chooser is open replaces it with that button's chooser, and the
        // effect layout stays detached.
        touch(manager.toolbar.effectTypeButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertNull(manager.activeChooser);
        assertNull(manager.effectChooser.baseLayout.getParent());
        touch(manager.toolbar.effectTypeButton, MotionEvent.ACTION_DOWN, 1, 1);
        touch(manager.toolbar.penSizeView, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(102, manager.activeChooser.getType());
        assertNull(manager.effectChooser.baseLayout.getParent());
    }

    @Test
    public void eachEffectKeepsItsOwnPenColour() throws Exception {
        ExportController presenter = presenter(open().get());
        DrawingPad pad = presenter.drawingView;
        ToolbarManager manager = pad.toolbar;
        touch(manager.toolbar.penColorButton, MotionEvent.ACTION_DOWN, 1, 1);
        // Colour index 4 is picked under effect 0. Effect 5 then shows colour 0 with the first
        // gradient palette, and returning to effect 0 brings back index 4, so each effect keeps
        // its own colour.
        manager.strokeChooser.colorViews.get(4).performClick();
        idle(300);
        chooseEffect(manager, 5);
        assertEquals(0, pad.penColor);
        assertArrayEquals(ColorPalettes.gradientPalettes[0], pad.drawingController.brushSettings.mGradientColor);
        chooseEffect(manager, 0);
        assertEquals(4, pad.penColor);
        assertEquals(4, manager.currentTool);
        assertEquals(ColorPalettes.solidColors[4], pad.drawingController.brushSettings.mEffectColor);
    }

    @Test
    public void theChosenPickerIsRestoredAndASecondTapClosesIt() throws Exception {
        // Tapping the gallery picker saves picker_type 1. A second screen instance restores that
        // picker from the preference, and tapping it again closes it and saves 0.
        presenter(open().get()).drawingView.toolbar.toolbar.galleryColorButton.performClick();
        idle(500);
        assertEquals(1, prefs.getInt("picker_type", -1));
        ToolbarView restored = presenter(open().get()).drawingView.toolbar.toolbar;
        assertEquals(1, restored.pickerListLayout.getChildCount());
        restored.galleryColorButton.performClick();
        idle(300);
        assertEquals(0, restored.pickerListLayout.getChildCount());
        assertEquals(0, prefs.getInt("picker_type", -1));
    }

    @Test
    public void thePickerRowGivesWayToTheUndoBarWhileThereAreStrokes() throws Exception {
        DrawingPad pad = presenter(open().get()).drawingView;
        ToolbarView toolbar = pad.toolbar.toolbar;
        assertEquals(View.VISIBLE, toolbar.galleryPickerLayout.getVisibility());
        // A ten-move stroke hides the picker row and shows the controller bar; undoing the only
        // stroke swaps them back.
        stroke(pad, 10);
        assertEquals(View.INVISIBLE, toolbar.galleryPickerLayout.getVisibility());
        assertEquals(View.VISIBLE, toolbar.controllerLayout.getVisibility());
        toolbar.undoButton.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, toolbar.galleryPickerLayout.getVisibility());
        assertEquals(View.INVISIBLE, toolbar.controllerLayout.getVisibility());
    }
}
