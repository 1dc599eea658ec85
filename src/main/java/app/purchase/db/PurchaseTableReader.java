package app.purchase.db;

import android.database.Cursor;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Reads the foreign-key column pairs and the indices of a live table for
 * PurchaseDatabaseCallback.validateMigration, as Room's TableInfo reads them (those readers are
 * private to TableInfo).
 */
public final class PurchaseTableReader {

    /**
     * One row of PRAGMA foreign_key_list: the key's id, the pair's position in it and the pair.
     */
    public static final class ForeignKeyReference implements Comparable<ForeignKeyReference> {
        public final int mId;
        public final int mSequence;
        public final String mFrom;
        public final String mTo;

        public ForeignKeyReference(int id, int sequence, String from, String to) {
            this.mId = id;
            this.mSequence = sequence;
            this.mFrom = from;
            this.mTo = to;
        }

        @Override
        public int compareTo(ForeignKeyReference other) {
            final int idCmp = mId - other.mId;
            return idCmp == 0 ? mSequence - other.mSequence : idCmp;
        }
    }

    private PurchaseTableReader() {
    }

    /**
     * Every row of the foreign_key_list cursor, ordered by key id and then by position.
     */
    public static List<ForeignKeyReference> readForeignKeyFieldMappings(Cursor cursor) {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int seqColumnIndex = cursor.getColumnIndex("seq");
        final int fromColumnIndex = cursor.getColumnIndex("from");
        final int toColumnIndex = cursor.getColumnIndex("to");
        final int count = cursor.getCount();
        final List<ForeignKeyReference> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            cursor.moveToPosition(i);
            result.add(new ForeignKeyReference(cursor.getInt(idColumnIndex), cursor.getInt(seqColumnIndex),
                    cursor.getString(fromColumnIndex), cursor.getString(toColumnIndex)));
        }
        Collections.sort(result);
        return result;
    }

    /**
     * The named index with its columns in key order, or null when its column list can't be read.
     */
    public static TableInfo.Index readIndex(SupportSQLiteDatabase database, String name, boolean unique) {
        final Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            final int seqnoColumnIndex = cursor.getColumnIndex("seqno");
            final int cidColumnIndex = cursor.getColumnIndex("cid");
            final int nameColumnIndex = cursor.getColumnIndex("name");
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1) {
                return null;
            }
            final TreeMap<Integer, String> results = new TreeMap<>();
            while (cursor.moveToNext()) {
                // a negative cid is the rowid, which is no column of the index
                if (cursor.getInt(cidColumnIndex) < 0) {
                    continue;
                }
                results.put(cursor.getInt(seqnoColumnIndex), cursor.getString(nameColumnIndex));
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(results.values()));
        } finally {
            cursor.close();
        }
    }
}
