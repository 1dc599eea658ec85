package com.gartenex.livemessage.business.repository;

import android.content.Context;

import app.purchase.db.PurchaseDao;
import app.purchase.db.PurchaseDaoImpl;
import app.purchase.db.PurchaseDatabaseCallback;

import b.t.g_2;
import b.u.a.a.e_2;

import java.util.List;

/**
 * Application database implementation.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile PurchaseDao _purchaseDao;

    @Override
    public b.u.a.c_2 a(b.t.a_2 configuration) {
        // The two hash strings are passed through exactly as given. The version number 2 must
        // match the target version of migration1To2.
        final g_2 _openCallback = new g_2(configuration, new PurchaseDatabaseCallback(this, 2),
                "f1fe519b8bd2b6efe18ca3ed4f2a5ae4", "630ecb62dd3c41f94d7b5847f80042cf");
        final Context context = configuration.b;
        final String name = configuration.c;
        // The helper config below needs a context, so a null one is rejected here with a message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.u.a.c_2.b_2 _sqliteConfig = new b.u.a.c_2.b_2(context, name, _openCallback);
        // The helper is built by the factory held in the configuration. A factory of any other
        // type fails this cast with a ClassCastException.
        final b.u.a.c_2 _helper = ((e_2) configuration.a).a(_sqliteConfig);
        return _helper;
    }

    // Static access to the database state for the open callback.
    public static b.u.a.b_2 setDatabase(AppDatabase_Impl impl, b.u.a.b_2 database) {
        // Returns the same object it stores, so a caller can assign it and use it in one step.
        impl.a = database;
        return database;
    }

    /**
     * Every accessor below returns the same list, impl.g. They differ only by name.
     */
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.g;
    }

    public static List getCallbacksForCount(AppDatabase_Impl impl) {
        return impl.g;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, b.u.a.b_2 database) {
        impl.a(database);
    }

    public static List getCallbacksForLookup(AppDatabase_Impl impl) {
        return impl.g;
    }

    public static List getOpenCallbacks(AppDatabase_Impl impl) {
        return impl.g;
    }

    public static List getOpenCallbacksForCount(AppDatabase_Impl impl) {
        return impl.g;
    }

    public static List getOpenCallbacksForLookup(AppDatabase_Impl impl) {
        return impl.g;
    }

    @Override
    public b.t.e_2 c() {
        return new b.t.e_2(this, "purchase");
    }

    @Override
    public PurchaseDao purchaseDao() {
        // Double-checked lazy creation. The volatile field lets the unlocked read see a fully
        // built DAO, and the second check inside the lock keeps two threads from both creating
        // one.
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
