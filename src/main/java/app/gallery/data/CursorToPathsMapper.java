/*
 * Rx mapping step that turns a media Cursor into an ArrayList holding the _data column value of
 * each row, in cursor order. It closes the cursor before returning.
 */
package app.gallery.data;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CursorToPathsMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final CursorToPathsMapper INSTANCE = new CursorToPathsMapper();

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        if (cursor == null) {
            Intrinsics.checkParameterIsNotNull(cursor, "it");
            throw null;
        }
        // The list is sized to the row count up front. An empty cursor gives an empty list and is
        // still closed, and a three-row cursor gives three paths.
        ArrayList<String> list = new ArrayList<>(cursor.getCount());
        int i = 0;
        for (int count = cursor.getCount(); i < count; i++) {
            cursor.moveToPosition(i);
            list.add(cursor.getString(cursor.getColumnIndex("_data")));
        }
        cursor.close();
        return list;
    }
}
