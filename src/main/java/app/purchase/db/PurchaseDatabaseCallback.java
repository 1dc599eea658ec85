package app.purchase.db;

import android.database.Cursor;

import com.gartenex.livemessage.business.repository.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PurchaseDatabaseCallback extends androidx.room.RoomOpenHelper.Delegate {
    /**
     * Owner whose callback lists, stored database and invalidation tracker the lifecycle methods
     * read and update.
     */
    public final AppDatabase_Impl database;

    /**
     * The table layout here must match both validateMigration's expected columns and
     * PurchaseTableMigration's CREATE statement, or validation after a migration fails.
     */
    public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("CREATE TABLE IF NOT EXISTS `purchase` (`product_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `created_at` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`product_id`))");
        androidx.sqlite.db.SupportSQLiteDatabase frameworkDb = (androidx.sqlite.db.SupportSQLiteDatabase) db;
        // Room's master table holds one row whose identity hash is checked on later opens; INSERT
        // OR REPLACE keeps it to a single row for that id.
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f1fe519b8bd2b6efe18ca3ed4f2a5ae4\")");
    }

    /**
     * Removes only the purchase table; room_master_table is left in place.
     */
    public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `purchase`");
    }

    /**
     * Hands the new database to the callbacks registered on the builder.
     */
    @Override
    public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // A null callback list means none were registered, so the loop is skipped entirely.
        if (AppDatabase_Impl.getCallbacks(database) != null) {
            for (int i = 0, size = AppDatabase_Impl.getCallbacksForCount(database).size(); i < size; i++) {
                ((androidx.room.RoomDatabase.Callback) AppDatabase_Impl.getCallbacksForLookup(database).get(i)).onCreate(db);
            }
        }
    }

    /**
     * Stores the opened database in AppDatabase_Impl, starts its invalidation tracker and hands
     * the database to the registered callbacks.
     */
    @Override
    public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The database is stored and its invalidation tracker started before any open callback
        // runs, so callbacks see a fully published database.
        AppDatabase_Impl.setDatabase(database, db);
        AppDatabase_Impl.initInvalidationTracker(database, db);
        if (AppDatabase_Impl.getOpenCallbacks(database) != null) {
            for (int i = 0, size = AppDatabase_Impl.getOpenCallbacksForCount(database).size(); i < size; i++) {
                ((androidx.room.RoomDatabase.Callback) AppDatabase_Impl.getOpenCallbacksForLookup(database).get(i)).onOpen(db);
            }
        }
    }

    /**
     * Builds the expected TableInfo for `purchase`, reads the actual columns, foreign keys and
     * indices from SQLite, and throws IllegalStateException when they differ.
     */
    public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Capacity 4 covers the four columns; product_id alone has primary-key position 1, every
        // other column has 0.
        HashMap<String, androidx.room.util.TableInfo.Column> expectedColumns = new HashMap<>(4);
        expectedColumns.put("product_id", new androidx.room.util.TableInfo.Column("product_id", "TEXT", true, 1));
        expectedColumns.put("order_id", new androidx.room.util.TableInfo.Column("order_id", "TEXT", true, 0));
        expectedColumns.put("created_at", new androidx.room.util.TableInfo.Column("created_at", "INTEGER", false, 0));
        expectedColumns.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        HashSet<androidx.room.util.TableInfo.ForeignKey> expectedForeignKeys = new HashSet<>(0);
        HashSet<androidx.room.util.TableInfo.Index> expectedIndices = new HashSet<>(0);
        androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("purchase", expectedColumns, expectedForeignKeys, expectedIndices);
        String tableInfoQuery = "PRAGMA table_info(`" + "purchase" + "`)";
        androidx.sqlite.db.SupportSQLiteDatabase frameworkDb = (androidx.sqlite.db.SupportSQLiteDatabase) db;
        Cursor cursor = frameworkDb.query(tableInfoQuery);
        Map<String, androidx.room.util.TableInfo.Column> columns = new HashMap<>();
        try {
            // A result with no columns leaves `columns` empty, so the comparison below reports a
            // mismatch instead of failing on column lookups.
            if (cursor.getColumnCount() > 0) {
                int nameIndex = cursor.getColumnIndex("name");
                int typeIndex = cursor.getColumnIndex("type");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int primaryKeyIndex = cursor.getColumnIndex("pk");
                while (cursor.moveToNext()) {
                    String name = cursor.getString(nameIndex);
                    String type = cursor.getString(typeIndex);
                    boolean notNull = cursor.getInt(notNullIndex) != 0;
                    int primaryKeyPosition = cursor.getInt(primaryKeyIndex);
                    columns.put(name, new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition));
                }
            }
        } finally {
            cursor.close();
        }

        Set<androidx.room.util.TableInfo.ForeignKey> foreignKeys = new HashSet<>();
        Cursor foreignKeyCursor = frameworkDb.query("PRAGMA foreign_key_list(`" + "purchase" + "`)");
        try {
            int idIndex = foreignKeyCursor.getColumnIndex("id");
            int seqIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
            // These per-column references are grouped by key id below; rows are then reached with
            // moveToPosition, so the loop doesn't rely on where the cursor was left.
            List<PurchaseTableReader.ForeignKeyReference> references = PurchaseTableReader.readForeignKeyFieldMappings(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();
            for (int position = 0; position < count; position++) {
                foreignKeyCursor.moveToPosition(position);
                // Only the seq 0 row starts a key: a two-column key has rows seq 0 and seq 1 with
                // one id, and both column pairs are gathered from `references` when the seq 0 row
                // is seen.
                if (foreignKeyCursor.getInt(seqIndex) == 0) {
                    int id = foreignKeyCursor.getInt(idIndex);
                    List<String> fromColumns = new ArrayList<>();
                    List<String> toColumns = new ArrayList<>();
                    for (PurchaseTableReader.ForeignKeyReference reference : references) {
                        if (reference.mId == id) {
                            fromColumns.add(reference.mFrom);
                            toColumns.add(reference.mTo);
                        }
                    }
                    foreignKeys.add(new androidx.room.util.TableInfo.ForeignKey(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex),
                            foreignKeyCursor.getString(onUpdateIndex), fromColumns, toColumns));
                }
            }
        } finally {
            foreignKeyCursor.close();
        }

        // stays null when the index list can't be read completely
        Set<androidx.room.util.TableInfo.Index> indices = null;
        Cursor indexCursor = frameworkDb.query("PRAGMA index_list(`" + "purchase" + "`)");
        try {
            int nameIndex = indexCursor.getColumnIndex("name");
            int originIndex = indexCursor.getColumnIndex("origin");
            int uniqueIndex = indexCursor.getColumnIndex("unique");
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                Set<androidx.room.util.TableInfo.Index> readIndices = new HashSet<>();
                boolean complete = true;
                while (indexCursor.moveToNext()) {
                    // only indices created with CREATE INDEX are compared
                    if (!"c".equals(indexCursor.getString(originIndex))) {
                        continue;
                    }
                    androidx.room.util.TableInfo.Index index = PurchaseTableReader.readIndex(frameworkDb, indexCursor.getString(nameIndex),
                            indexCursor.getInt(uniqueIndex) == 1);
                    // One unreadable index makes the whole set unreliable, so nothing read so far
                    // is kept.
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    readIndices.add(index);
                }
                if (complete) {
                    indices = readIndices;
                }
            }
        } finally {
            indexCursor.close();
        }

        androidx.room.util.TableInfo found = new androidx.room.util.TableInfo("purchase", columns, foreignKeys, indices);
        boolean matches;
        // Same-instance shortcut; the branches below compare name, columns and foreign keys with
        // equals, stopping at the first difference.
        if (expected == found) {
            matches = true;
        } else if (expected.name != null ? !expected.name.equals(found.name) : found.name != null) {
            matches = false;
        } else if (expected.columns != null ? !expected.columns.equals(found.columns) : found.columns != null) {
            matches = false;
        } else if (expected.foreignKeys != null ? !expected.foreignKeys.equals(found.foreignKeys) : found.foreignKeys != null) {
            matches = false;
        } else if (expected.indices != null && found.indices != null) {
            matches = expected.indices.equals(found.indices);
        } else {
            matches = true;
        }

        if (!matches) {
            // The message carries both descriptions so the differing column, key or index can be
            // read directly from the exception.
            throw new IllegalStateException("Migration didn't properly handle purchase(com.gartenex.livemessage.business.model.PurchaseEntity).\n Expected:\n"
                    + expected + "\n Found:\n" + found);
        }
    }

    public PurchaseDatabaseCallback(AppDatabase_Impl database, int version) {
        // The version is handed to Room's Delegate.
        super(version);

        this.database = database;
    }
}
