/*
 * Opens the purchase screen the way a user does: Settings is built, its tvRemoveWatermark row is
 * clicked, and PurchaseActivity is built from the intent that click recorded. The tests then press
 * Cancel or Upgrade and check both the screen and the purchase row stored in the app's database.
 * Views and strings are looked up by resource name through getIdentifier. Without PaidStore,
 * Upgrade runs on the unpaid billing library; only the test that names PaidStore gets a store that
 * answers paid. waitFor runs the main looper between real pauses so that work handed back from
 * other threads can land.
 */
package com.gartenex.livemessage.business.purchase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.di.AppComponentImpl;
import com.gartenex.livemessage.LiveMessageApplication;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.DatabaseModule;
import app.model.PurchaseEntity;
import app.purchase.db.PurchaseRepository;
import app.purchase.ui.PurchaseFragment;

import com.anjlab.android.iab.v3.PurchaseState;
import com.gartenex.livemessage.business.PaidStore;
import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The purchase screen opened from Settings' "Remove watermark" row: the offer, Upgrade, Cancel
 * and the receipt after a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Source of the resources and recorded intents, and the context the database is opened with.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Settings is opened from the drawing screen, which has picked its colours by then. */
    @Before
    public void drawingScreenPickedItsColours() {
        ((AppComponentImpl) ((LiveMessageApplication) app).baseComponent).getSessionStore().createPalette(app, 0);
    }
    /**
     * Set by openFromSettings; view and text read from it, so they work only after that call.
     */
    private PurchaseActivity activity;

    private View view(String id) {
        return activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 s of real time; the assert
        // afterwards fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private PurchaseEntity storedPremium() {
        // A fresh module opens the app's database through the context, so it reads what the screen
        // itself saved.
        DatabaseModule module = new DatabaseModule();
        PurchaseRepository repository = module.createRepository(module.createDatabase(app));
        // blockingGet waits for the io-thread query; the unpaid test expects the
        // PurchaseEntity.EMPTY instance itself when no row exists.
        return repository.getPurchaseByProductId("app_premium").subscribeOn(Schedulers.io()).blockingGet();
    }

    private void openFromSettings() throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.IntentFactory.createIntent(app)).setup().get();
        settings.findViewById(app.getResources().getIdentifier("tvRemoveWatermark", "id", app.getPackageName())).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        // The test fires the enter-animation callback itself, then waits for btUpgrade to show
        // that the offer is on screen.
        activity.onEnterAnimationComplete();
        waitFor(() -> view("btUpgrade") != null);
    }

    @Test
    public void settingsRowShowsTheOfferAndCancelCloses() throws Exception {
        openFromSettings();
        // The offer is shown by a PurchaseFragment, the first fragment in the activity's manager.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof PurchaseFragment);
        assertEquals(app.getString(app.getResources().getIdentifier("settings_remove_watermark", "string", app.getPackageName())), text("tvName"));
        assertNotNull(((ImageView) view("ivProduct")).getDrawable());
        view("btCancel").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeOnTheStorelessBillingLeavesTheAppUnpaid() throws Exception {
        openFromSettings();
        view("btUpgrade").performClick();
        // Twenty rounds of idling and 10 ms sleeps, about 200 ms, give any purchase answer time to
        // arrive before the absence checks.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // tvOK belongs to the receipt, so its absence means no receipt was shown.
        assertNull(view("tvOK"));
        assertFalse(activity.isFinishing());
        assertSame(PurchaseEntity.EMPTY, storedPremium());
    }

    @Test
    @Config(shadows = PaidStore.class)
    public void aPaidPurchaseIsSavedAndShowsTheReceipt() throws Exception {
        openFromSettings();
        view("btUpgrade").performClick();
        // The receipt is awaited until tvOrder shows PaidStore's order id.
        waitFor(() -> view("tvOrder") != null && PaidStore.ORDER_ID.equals(text("tvOrder")));

        Date time = new Date(PaidStore.PURCHASE_TIME);
        assertEquals(app.getString(app.getResources().getIdentifier("settings_remove_watermark", "string", app.getPackageName())), text("tvName"));
        // Date and time are formatted from the same instant with the default locale, the same
        // patterns used to check the screen's text.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(time), text("tvDate"));
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(time), text("tvTime"));
        PurchaseEntity saved = storedPremium();
        assertEquals(PaidStore.ORDER_ID, saved.orderId);
        assertEquals(PurchaseState.PurchasedSuccessfully, saved.status);
        // The stored row keeps the purchase instant as a Date equal to the store's PURCHASE_TIME.
        assertEquals(time, saved.purchaseTime);

        view("tvOK").performClick();
        assertTrue(activity.isFinishing());
    }
}
