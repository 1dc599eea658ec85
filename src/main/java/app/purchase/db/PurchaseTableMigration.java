package app.purchase.db;

import h.b.b.i_2;

public final class PurchaseTableMigration extends b.t.a.a_2 {
    /**
     * Rebuilds purchase with product_id as primary key. The SELECT * copies by position, so the
     * old columns must already be ordered product_id, order_id, created_at, status. Duplicate
     * product_id values or nulls in NOT NULL columns fail the copy.
     */
    public void a(b.u.a.b_2 database) {
        if (database == null) {
            i_2.a("database");
            throw null;
        }

        b.u.a.a.b_2 frameworkDb = (b.u.a.a.b_2)database;
        frameworkDb.b.execSQL("ALTER TABLE `" + "purchase" + "` RENAME TO `" + "purchase_" + "old" + '`');
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `" + "purchase" + "` (`product_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `created_at` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`product_id`))");
        frameworkDb.b.execSQL("INSERT INTO `" + "purchase" + "`(`product_id`,`order_id`,`created_at`,`status`) SELECT * FROM " + "purchase_" + "old");
    }

    public PurchaseTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
