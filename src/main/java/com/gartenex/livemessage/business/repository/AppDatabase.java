/*
 * Declares the Room database for the purchase table: a schema migration from version 1 to 2, built
 * by PurchaseTableMigration, and an abstract purchase DAO accessor that the concrete subclass
 * implements.
 */
package com.gartenex.livemessage.business.repository;

import app.purchase.db.PurchaseDao;
import app.purchase.db.PurchaseTableMigration;

import androidx.room.RoomDatabase;

/**
 * Application database.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final AppDatabase instance = null;
    public static final androidx.room.migration.Migration migration1To2 = new PurchaseTableMigration(1, 2);

    public static final androidx.room.migration.Migration getMigration1To2() {
        return migration1To2;
    }

    public abstract PurchaseDao purchaseDao();
}
