/*
 * Copies the incoming list into a new ArrayList that shares the same elements, so consumers that
 * cast to ArrayList receive one.
 */
package app.collection.ui;

import java.util.ArrayList;
import java.util.List;

public final class CopyListMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final CopyListMapper INSTANCE = new CopyListMapper<>();

    public CopyListMapper() {
    }

    @Override
    public Object apply(Object value) {
        List list = (List) value;
        // A null list throws here instead of being copied.
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "it");
            throw null;
        }
        return new ArrayList<>(list);
    }
}
