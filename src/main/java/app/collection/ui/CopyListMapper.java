package app.collection.ui;

import java.util.ArrayList;
import java.util.List;

public final class CopyListMapper<T, R> implements e.b.d.d_2<T, R> {
    public static final CopyListMapper INSTANCE = new CopyListMapper<>();

    public CopyListMapper() {
    }

    /**
     * Returns a new ArrayList with the same elements, so later changes to either list leave the
     * other unchanged; the elements themselves are shared.
     */
    @Override
    public Object apply(Object value) {
        List list = (List) value;
        if (list == null) {
            h.b.b.i_2.a("it");
            throw null;
        }
        return new ArrayList<>(list);
    }
}
