/*
 * Robolectric tests of the collection screen. Each test plants files with CollectionScreen.export,
 * opens the screen from the drawing toolbar and checks the list's format labels, the selection
 * bar, dialogs, started intents and the activity's result. A row with a hidden format label counts
 * as a sample. Lists and dialogs appear only after posted work has run, so the tests wait with
 * idleUntil instead of asserting right after a click.
 */
package app.collection.ui;

import static app.collection.ui.CollectionScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartenex.livemessage.R;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The collection screen, opened from the drawing screen's toolbar after exports. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * Reads row by row in list order; a row whose format label is hidden reads as "sample", so two
     * exports and two built-in samples give, e.g., MP4, GIF, sample, sample.
     */
    private static List<String> formats(CollectionController<?> collection) {
        List<String> formats = new ArrayList<>();
        for (View row : rows(collection)) {
            TextView format = row.findViewById(R.id.collection_list_item_format);
            formats.add(format.getVisibility() == View.VISIBLE ? format.getText().toString() : "sample");
        }
        return formats;
    }

    /**
     * Looks the id up under the controller's root view, which exists once openCollection has
     * waited for the rows.
     */
    private static View view(CollectionController<?> collection, int id) {
        return collection.getView().findViewById(id);
    }

    /**
     * Waits until the newest dialog is showing and returns it; ShadowDialog tracks only the latest
     * one, so a second dialog replaces the first.
     */
    private static AlertDialog dialog() {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheExportsNewestFirstThenTheSamples() throws Exception {
        // The mp4 has the later modification time, so newest-first puts MP4 above GIF, and the two
        // samples follow for four rows.
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        export("LiveMessage_2024-01-02-10-00-00.mp4", 2_000_000L);
        CollectionController<?> collection = openCollection(drawingScreen(), 4);
        assertEquals(List.of("MP4", "GIF", "sample", "sample"), formats(collection));
    }

    @Test
    public void selectAllThenDeleteEmptiesItOnlyAfterConfirming() throws Exception {
        // Files named like the samples count as exports while they are on disk: the list holds
        // three GIF rows and no sample rows, and after deletion the two samples come back as
        // sample rows.
        File made = export("LiveMessage_2024-01-01-10-00-00.gif", 3_000_000L);
        File heart = export("LiveMessage_sample_heart.gif", 2_000_000L);
        File sparkle = export("LiveMessage_sample_sparkle.gif", 1_000_000L);
        CollectionController<?> collection = openCollection(drawingScreen(), 3);
        assertEquals(List.of("GIF", "GIF", "GIF"), formats(collection));
        view(collection, R.id.edit_button).performClick();
        view(collection, R.id.select_all_button).performClick();
        idleUntil(() -> view(collection, R.id.delete_button).isShown());
        assertEquals("3", ((TextView) view(collection, R.id.select_item_count)).getText().toString());

        view(collection, R.id.delete_button).performClick();
        AlertDialog confirm = dialog();
        assertEquals("Delete 3 items?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Cancelling must leave all three files on disk; only the positive button deletes.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(made.exists() && heart.exists() && sparkle.exists());

        view(collection, R.id.delete_button).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion does not finish within the click, so the test waits both for the file to vanish
        // and for the list to refill with the two samples.
        idleUntil(() -> !made.exists() && formats(collection).equals(List.of("sample", "sample")));
        assertFalse(heart.exists() || sparkle.exists());
        // After deleting, the screen leaves selection mode and the edit button shows again.
        assertTrue(view(collection, R.id.edit_button).isShown());
    }

    @Test
    public void selectingANeverExportedSampleWithdrawsShareAndDelete() throws Exception {
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        CollectionController<?> collection = openCollection(drawingScreen(), 3);
        // A long click on the export starts selection; adding row 1, a sample that was never
        // exported, withdraws delete and share, and deselecting it brings delete back.
        rows(collection).get(0).performLongClick();
        idleUntil(() -> view(collection, R.id.delete_button).isShown());
        rows(collection).get(1).performClick();
        idleUntil(() -> !view(collection, R.id.delete_button).isShown());
        assertFalse(view(collection, R.id.share_button).isShown());
        rows(collection).get(1).performClick();
        idleUntil(() -> view(collection, R.id.delete_button).isShown());
    }

    @Test
    public void shareOffersTheSelectedFilesThroughTheChooser() throws Exception {
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        export("LiveMessage_2024-01-02-10-00-00.gif", 2_000_000L);
        // Two exports plus two samples make four rows, and rows 0 and 1 are the exports.
        CollectionController<?> collection = openCollection(drawingScreen(), 4);
        rows(collection).get(0).performLongClick();
        idle();
        rows(collection).get(1).performClick();
        idleUntil(() -> "2".contentEquals(((TextView) view(collection, R.id.select_item_count)).getText()));
        view(collection, R.id.share_button).performClick();
        // The chooser wraps an ACTION_SEND_MULTIPLE intent, and each stream Uri must resolve to
        // image/gif through the content resolver, which answers from MediaRows.
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/gif", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (Uri uri : uris) assertEquals("image/gif", app().getContentResolver().getType(uri));
    }

    @Test
    public void sendReturnsTheOneSelectedFileToTheCallingApp() throws Exception {
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        LiveDrawingExportActivity activity = drawingScreen();
        CollectionController<?> collection = openCollection(activity, 3);
        // With one export selected, send sets an ACTION_SEND result that carries that file's Uri
        // and finishes the drawing activity.
        rows(collection).get(0).performLongClick();
        idleUntil(() -> view(collection, R.id.send_button).isShown());
        view(collection, R.id.send_button).performClick();
        idleUntil(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Intent.ACTION_SEND, result.getAction());
        assertEquals("image/gif", app().getContentResolver().getType(result.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void backLeavesSelectionFirstThenTheScreen() throws Exception {
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        LiveDrawingExportActivity activity = drawingScreen();
        CollectionController<?> collection = openCollection(activity, 3);
        rows(collection).get(0).performLongClick();
        idleUntil(() -> view(collection, R.id.multi_select_option_layout).isShown());
        // The first back only leaves selection mode and keeps the collection on top; the second
        // back pops it.
        activity.onBackPressed();
        idleUntil(() -> view(collection, R.id.edit_button).isShown());
        assertSame(collection, top(activity));
        activity.onBackPressed();
        idleUntil(() -> top(activity) != collection);
    }

    @Test
    public void hoveringAnItemShowsItsPreviewWhoseDeleteAsksToConfirm() throws Exception {
        export("LiveMessage_2024-01-01-10-00-00.gif", 1_000_000L);
        CollectionController<?> collection = openCollection(drawingScreen(), 3);
        View item = rows(collection).get(0);
        // A hover enter, a 350 ms real wait and then a hover move on the first row bring up its
        // preview popup.
        item.dispatchGenericMotionEvent(hover(MotionEvent.ACTION_HOVER_ENTER));
        Thread.sleep(350);
        item.dispatchGenericMotionEvent(hover(MotionEvent.ACTION_HOVER_MOVE));
        View popup = view(collection, R.id.air_view_layout);
        idleUntil(popup::isShown);
        // The pointer moves over the popup onto its delete button and rests there.
        hoverAt(popup, MotionEvent.ACTION_HOVER_ENTER);
        hoverAt(view(collection, R.id.air_view_delete), MotionEvent.ACTION_HOVER_MOVE);
        // Idling 700 ms while the pointer rests on the popup's delete button checks that the popup
        // stays up while it is hovered.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertTrue(popup.isShown());
        view(collection, R.id.air_view_delete).performClick();
        assertEquals("Delete this item?", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** A stylus hovering at the view's centre, through its window. */
    private static void hoverAt(View view, int action) {
        // The point is the view's window position plus half its size; dispatched from the root
        // view, the event reaches whatever view lies at that centre.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        event.setSource(android.view.InputDevice.SOURCE_STYLUS);
        view.getRootView().dispatchGenericMotionEvent(event);
    }

    private static MotionEvent hover(int action) {
        // The event is dispatched straight to the item, so (5, 5) is in the item's own
        // coordinates.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0);
        event.setSource(android.view.InputDevice.SOURCE_STYLUS);
        return event;
    }
}
