/*
 * Opens the restore screen from Settings' tvRestorePurchase row, checks its first product row, and
 * taps that row's restore action. Without PaidStore, the restore ends in an error toast, nothing
 * is saved and no activity starts. With PaidStore, the store's purchase is saved, the row's label
 * changes, and a PurchaseActivity receipt intent is recorded, which the test then builds and waits
 * on until it shows the order. rowText reads views from the list's first bound row and is null
 * until that row exists, so it serves as the wait condition. waitFor pumps the main looper between
 * real 10 ms sleeps for up to about 5 s.
 */
package com.gartenex.livemessage.business.restore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseModule;
import app.di.AppComponentImpl;
import app.model.PurchaseEntity;

import com.gartenex.livemessage.LiveMessageApplication;
import com.gartenex.livemessage.business.PaidStore;
import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;
import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The restore screen opened from Settings' "Restore purchase" row: the product list with its
 * state, and a tap on the row's restore action.
 */
@RunWith(RobolectricTestRunner.class)
public class RestorePurchaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFromSettingsAndTapRestore; rowText reads from it.
     */
    private RestorePurchaseActivity activity;

    /** Settings is opened from the drawing screen, which has picked its colours by then. */
    @Before
    public void drawingScreenPickedItsColours() {
        ((AppComponentImpl) ((LiveMessageApplication) app).baseComponent).getSessionStore().createPalette(app, 0);
    }

    private int id(String name, String type) {
        // Returns 0 when no resource has that name and type.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private TextView rowText(String view) {
        // findViewHolderForAdapterPosition gives null while position 0 is not yet laid out, so
        // rowText returns null then instead of throwing.
        RecyclerView.ViewHolder row = ((RecyclerView) activity.findViewById(id("rvProducts", "id"))).findViewHolderForAdapterPosition(0);
        return row == null ? null : (TextView) row.itemView.findViewById(id(view, "id"));
    }

    private void openFromSettingsAndTapRestore() throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.IntentFactory.createIntent(app)).setup().get();
        settings.findViewById(id("tvRestorePurchase", "id")).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(RestorePurchaseActivity.class, intent).setup().get();
        // Waiting on the action's view makes sure the product list has bound its first row before
        // its texts are read.
        waitFor(() -> rowText("tvRestore") != null);
        assertEquals(app.getString(id("settings_remove_watermark", "string")), rowText("tvName").getText().toString());
        assertEquals(app.getString(id("restore_action", "string")), rowText("tvRestore").getText().toString());
        // The tap goes to the action's text view itself, not to the whole row.
        rowText("tvRestore").performClick();
    }

    private PurchaseEntity storedPremium() {
        DatabaseModule module = new DatabaseModule();
        return module.createRepository(module.createDatabase(app)).getPurchaseByProductId("app_premium").subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void restoreOnTheStorelessBillingShowsTheErrorAndSavesNothing() throws Exception {
        openFromSettingsAndTapRestore();
        // The latest toast text stays null until some toast is shown, so this waits for the first
        // one.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Restore purchase error", ShadowToast.getTextOfLatestToast());
        assertSame(PurchaseEntity.EMPTY, storedPremium());
        // A null next start means no receipt was opened after the failed restore.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @Config(shadows = PaidStore.class)
    public void restoreSavesTheStoresPurchaseMarksTheRowAndShowsTheReceipt() throws Exception {
        openFromSettingsAndTapRestore();
        // The row's label switching to the purchased string marks the end of the restore.
        waitFor(() -> app.getString(id("restore_purchased", "string")).equals(rowText("tvRestore").getText().toString()));
        assertEquals(PaidStore.ORDER_ID, storedPremium().orderId);
        Intent receipt = shadowOf(app).getNextStartedActivity();
        assertEquals("com.gartenex.livemessage.business.purchase.view.PurchaseActivity", receipt.getComponent().getClassName());
        // The receipt intent names the product by id and flags success, and PurchaseActivity is
        // later built from exactly this intent.
        assertEquals("app_premium", receipt.getStringExtra("product_id"));
        assertTrue(receipt.getBooleanExtra("success", false));

        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, receipt).setup().get();
        // As in PurchaseTest, the enter-animation callback is fired by hand before waiting for the
        // order text.
        purchase.onEnterAnimationComplete();
        waitFor(() -> purchase.findViewById(id("tvOrder", "id")) != null
                && PaidStore.ORDER_ID.equals(((TextView) purchase.findViewById(id("tvOrder", "id"))).getText().toString()));
    }
}
