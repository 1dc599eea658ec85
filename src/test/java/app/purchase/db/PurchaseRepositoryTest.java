/*
 * Checks the purchase repository that DatabaseModule builds over the LiveDrawing-db SQLite
 * database. open makes a new module and repository on each call, so a lookup through a second one
 * shows the save reached storage they share. premium runs the app_premium lookup on an io thread
 * and blocks for the result. One test saves the PaidStore premium purchase and reads it back. The
 * other writes a version 1 table by hand and checks that opening through the module keeps its row.
 */
package app.purchase.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseModule;
import app.model.PurchaseEntity;

import com.anjlab.android.iab.v3.PurchaseState;
import com.gartenex.livemessage.business.PaidStore;

import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The purchase database (LiveDrawing-db) behind the premium check: the lookup other screens make
 * for "app_premium".
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PurchaseRepository open() {
        DatabaseModule module = new DatabaseModule();
        return module.createRepository(module.createDatabase(app));
    }

    private PurchaseEntity premium(PurchaseRepository repository) {
        return repository.getPurchaseByProductId("app_premium").subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void premiumLookupIsEmptyUntilAPurchaseIsSavedThenFindsItAfterReopening() {
        PurchaseRepository repository = open();
        // A product never saved yields the EMPTY instance itself, not null or an error.
        assertSame(PurchaseEntity.EMPTY, premium(repository));
        repository.savePurchase(PaidStore.premium()).subscribeOn(Schedulers.io()).blockingGet();

        PurchaseEntity found = premium(open());
        assertEquals(PaidStore.ORDER_ID, found.orderId);
        assertEquals(PurchaseState.PurchasedSuccessfully, found.status);
        assertEquals(new Date(PaidStore.PURCHASE_TIME), found.purchaseTime);
    }

    @Test
    public void aVersionOneDatabaseIsMigratedKeepingItsPurchase() {
        // The hand-made version 1 table has product_id, order_id, created_at and status.
        // setVersion(1) makes the next open through the module start from version 1.
        SQLiteDatabase old = app.openOrCreateDatabase("LiveDrawing-db", 0, null);
        old.execSQL("CREATE TABLE purchase (product_id TEXT NOT NULL, order_id TEXT NOT NULL, created_at INTEGER, status TEXT NOT NULL)");
        old.execSQL("INSERT INTO purchase VALUES (?, ?, ?, ?)", new Object[]{"app_premium", "GPA.old", 5L, "PurchasedSuccessfully"});
        old.setVersion(1);
        old.close();

        PurchaseEntity migrated = premium(open());
        assertEquals("GPA.old", migrated.orderId);
        assertEquals(PurchaseState.PurchasedSuccessfully, migrated.status);
    }
}
