/*
 * Concrete Room database that builds the SQLite open helper, tracks the purchase table for
 * invalidation, clears it on request and lazily creates a single shared purchase DAO.
 * createOpenHelper wraps the configuration in a RoomOpenHelper whose callback is a
 * PurchaseDatabaseCallback at version 2. The static helpers let that callback reach the inherited
 * mDatabase, mCallbacks and invalidation tracker setup. clearAllTables deletes every purchase row
 * inside a transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package com.gartenex.livemessage.business.repository;

import android.content.Context;

import app.purchase.db.PurchaseDao;
import app.purchase.db.PurchaseDaoImpl;
import app.purchase.db.PurchaseDatabaseCallback;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.List;

/**
 * Application database implementation.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a DAO published by one thread inside the synchronized block is seen fully built
     * by threads taking the unlocked fast path.
     */
    public volatile PurchaseDao _purchaseDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Version 2 here matches the target version of migration1To2 declared in AppDatabase.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new PurchaseDatabaseCallback(this, 2),
                "f1fe519b8bd2b6efe18ca3ed4f2a5ae4", "630ecb62dd3c41f94d7b5847f80042cf");
        final Context context = configuration.context;
        final String name = configuration.name;
        // The context is checked before the builder runs, because builder(context) needs a context
        // to build the configuration.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The cast requires the configuration's factory to be a FrameworkSQLiteOpenHelperFactory;
        // any other factory type fails here with a ClassCastException.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = ((FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory).create(_sqliteConfig);
        return _helper;
    }

    // Static access to the database state for the open callback.
    public static androidx.sqlite.db.SupportSQLiteDatabase setDatabase(AppDatabase_Impl impl, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Stores the opened database on the base class so later transactions and queries use it,
        // and returns the same instance for chaining.
        impl.mDatabase = database;
        return database;
    }

    /**
     * Every callback accessor below returns the same mCallbacks list; the different names do not
     * change the result.
     */
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCount(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the open callback start invalidation tracking once the database is open.
     */
    public static void initInvalidationTracker(AppDatabase_Impl impl, androidx.sqlite.db.SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getCallbacksForLookup(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacksForCount(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacksForLookup(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `purchase`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends before the checkpoint and VACUUM, because SQLite rejects VACUUM
            // inside a transaction; the inTransaction check skips it when an outer transaction is
            // still open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // purchase is the only table observed, so only writes to it invalidate Room queries.
        return new androidx.room.InvalidationTracker(this, "purchase");
    }

    @Override
    public PurchaseDao purchaseDao() {
        // Double-checked locking: the first check avoids the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (_purchaseDao != null) {
            return _purchaseDao;
        } else {
            synchronized(this) {
                if(_purchaseDao == null) {
                    _purchaseDao = new PurchaseDaoImpl(this);
                }
                return _purchaseDao;
            }
        }
    }
}
