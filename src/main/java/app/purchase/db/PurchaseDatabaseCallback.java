package app.purchase.db;

import android.database.Cursor;

import com.gartenex.livemessage.business.repository.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates, drops and checks the purchase table for the given database version.
 */
public class PurchaseDatabaseCallback extends b.t.g_2.a_2 {
    public final AppDatabase_Impl database;

    /**
     * Creates purchase and records the identity hash. INSERT OR REPLACE overwrites an existing row
     * with the same id instead of failing.
     */
    public void a(b.u.a.b_2 db) {
        ((b.u.a.a.b_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `purchase` (`product_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `created_at` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`product_id`))");
        b.u.a.a.b_2 frameworkDb = (b.u.a.a.b_2) db;
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f1fe519b8bd2b6efe18ca3ed4f2a5ae4\")");
    }

    /**
     * Drops only purchase; room_master_table is left in place.
     */
    public void b(b.u.a.b_2 db) {
        ((b.u.a.a.b_2) db).b.execSQL("DROP TABLE IF EXISTS `purchase`");
    }

    /**
     * Compares the live purchase table with the expected schema and throws IllegalStateException
     * listing both when they differ. The expected table has four columns, product_id as the only
     * key at position 1, created_at as the only nullable column, and no foreign keys or indices.
     */
    public void c(b.u.a.b_2 db) {
        HashMap<String, b.t.b.a_2.a_3> expectedColumns = new HashMap<>(4);
        expectedColumns.put("product_id", new b.t.b.a_2.a_3("product_id", "TEXT", true, 1));
        expectedColumns.put("order_id", new b.t.b.a_2.a_3("order_id", "TEXT", true, 0));
        expectedColumns.put("created_at", new b.t.b.a_2.a_3("created_at", "INTEGER", false, 0));
        expectedColumns.put("status", new b.t.b.a_2.a_3("status", "TEXT", true, 0));
        HashSet<b.t.b.a_2.b_2> expectedForeignKeys = new HashSet<>(0);
        HashSet<b.t.b.a_2.d_2> expectedIndices = new HashSet<>(0);
        b.t.b.a_2 expected = new b.t.b.a_2("purchase", expectedColumns, expectedForeignKeys, expectedIndices);
        String tableInfoQuery = "PRAGMA table_info(`" + "purchase" + "`)";
        b.u.a.a.b_2 frameworkDb = (b.u.a.a.b_2) db;
        Cursor cursor = frameworkDb.b(tableInfoQuery);
        Map<String, b.t.b.a_2.a_3> columns = new HashMap<>();
        try {
            // For each row this reads name, type, notnull and pk. A nonzero notnull means NOT
            // NULL, and pk is the 1-based key position, 0 for columns outside the key.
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
                    columns.put(name, new b.t.b.a_2.a_3(name, type, notNull, primaryKeyPosition));
                }
            }
        } finally {
            cursor.close();
        }

        Set<b.t.b.a_2.b_2> foreignKeys = new HashSet<>();
        Cursor foreignKeyCursor = frameworkDb.b("PRAGMA foreign_key_list(`" + "purchase" + "`)");
        try {
            int idIndex = foreignKeyCursor.getColumnIndex("id");
            int seqIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
            List<b.t.b.a_2.c_2> references = b.t.b.a_2.a(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();
            // A multi-column foreign key spans several rows sharing one id. Only its seq 0 row
            // adds an entry, with column pairs gathered from references whose a equals that id.
            for (int position = 0; position < count; position++) {
                foreignKeyCursor.moveToPosition(position);
                if (foreignKeyCursor.getInt(seqIndex) == 0) {
                    int id = foreignKeyCursor.getInt(idIndex);
                    List<String> fromColumns = new ArrayList<>();
                    List<String> toColumns = new ArrayList<>();
                    for (b.t.b.a_2.c_2 reference : references) {
                        if (reference.a == id) {
                            fromColumns.add(reference.c);
                            toColumns.add(reference.d);
                        }
                    }
                    foreignKeys.add(new b.t.b.a_2.b_2(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex),
                            foreignKeyCursor.getString(onUpdateIndex), fromColumns, toColumns));
                }
            }
        } finally {
            foreignKeyCursor.close();
        }

        // stays null when the index list can't be read completely
        Set<b.t.b.a_2.d_2> indices = null;
        Cursor indexCursor = frameworkDb.b("PRAGMA index_list(`" + "purchase" + "`)");
        try {
            int nameIndex = indexCursor.getColumnIndex("name");
            int originIndex = indexCursor.getColumnIndex("origin");
            int uniqueIndex = indexCursor.getColumnIndex("unique");
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                Set<b.t.b.a_2.d_2> readIndices = new HashSet<>();
                boolean complete = true;
                while (indexCursor.moveToNext()) {
                    // only indices created with CREATE INDEX are compared
                    if (!"c".equals(indexCursor.getString(originIndex))) {
                        continue;
                    }
                    b.t.b.a_2.d_2 index = b.t.b.a_2.a(frameworkDb, indexCursor.getString(nameIndex),
                            indexCursor.getInt(uniqueIndex) == 1);
                    // One unreadable index discards the whole set, so a partial set is never
                    // compared.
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

        b.t.b.a_2 found = new b.t.b.a_2("purchase", columns, foreignKeys, indices);
        boolean matches;
        // a, b and c_4 must match exactly. d is compared only when both sides have one, so a null
        // on either side counts as a match.
        if (expected == found) {
            matches = true;
        } else if (expected.a != null ? !expected.a.equals(found.a) : found.a != null) {
            matches = false;
        } else if (expected.b != null ? !expected.b.equals(found.b) : found.b != null) {
            matches = false;
        } else if (expected.c_4 != null ? !expected.c_4.equals(found.c_4) : found.c_4 != null) {
            matches = false;
        } else if (expected.d != null && found.d != null) {
            matches = expected.d.equals(found.d);
        } else {
            matches = true;
        }

        if (!matches) {
            throw new IllegalStateException("Migration didn't properly handle purchase(com.gartenex.livemessage.business.model.PurchaseEntity).\n Expected:\n"
                    + expected + "\n Found:\n" + found);
        }
    }

    public PurchaseDatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);

        this.database = database;
    }
}
