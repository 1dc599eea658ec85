package com.gartenex.livemessage.business.repository;

import app.purchase.db.PurchaseDao;
import app.purchase.db.PurchaseTableMigration;

import b.t.f_2;

/**
 * Application database.
 */
public abstract class AppDatabase extends f_2 {

    public static final AppDatabase instance = null;
    /**
     * Moves the purchase table from schema version 1 to version 2. The open callback in
     * AppDatabase_Impl is built for version 2, so the two must change together.
     */
    public static final b.t.a.a_2 migration1To2 = new PurchaseTableMigration(1, 2);

    public static final b.t.a.a_2 getMigration1To2() {
        return migration1To2;
    }

    public abstract PurchaseDao purchaseDao();
}
