/*
 * Rebuilds the `purchase` table during a Room version upgrade by renaming it, creating the current
 * layout and copying the rows across.
 */
package app.purchase.db;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseTableMigration extends androidx.room.migration.Migration {
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (database == null) {
            // Null input fails here with a Kotlin parameter-check exception before any SQL runs.
            Intrinsics.checkParameterIsNotNull(database, "database");
            throw null;
        }

        androidx.sqlite.db.SupportSQLiteDatabase frameworkDb = (androidx.sqlite.db.SupportSQLiteDatabase)database;
        // Renaming first frees the `purchase` name for the new table while keeping the old rows
        // readable.
        frameworkDb.execSQL("ALTER TABLE `" + "purchase" + "` RENAME TO `" + "purchase_" + "old" + '`');
        // Same definition as PurchaseDatabaseCallback.createAllTables, so validateMigration
        // accepts the result.
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `" + "purchase" + "` (`product_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `created_at` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`product_id`))");
        // SELECT * depends on the old table's columns being in the same order and number as the
        // four listed target columns.
        frameworkDb.execSQL("INSERT INTO `" + "purchase" + "`(`product_id`,`order_id`,`created_at`,`status`) SELECT * FROM " + "purchase_" + "old");
    }

    public PurchaseTableMigration(int startVersion, int endVersion) {
        // Room applies this migration only when upgrading from startVersion to endVersion.
        super(startVersion, endVersion);
    }
}
