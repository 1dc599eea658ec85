package app.collection.ui;

import app.sample.Sample;

import java.util.ArrayList;
import java.util.List;

public final class ItemMapper<T, R> implements e.b.d.d_2<T, R> {
    public final FileLoadMapper repository;

    public ItemMapper(FileLoadMapper fileLoadMapper) {
        this.repository = fileLoadMapper;
    }

    /**
     * Converts each Sample through the presenter reached by repository, one item per sample in the
     * same order; a null list ends in throw null.
     */
    @Override
    public Object apply(Object value) {
        List<Sample> list = (List) value;
        if (list == null) {
            h.b.b.i_2.a("it");
            throw null;
        }
        Iterable<Sample> iterable = list;
        ArrayList arrayList = new ArrayList(e.b.b.c_2.a(iterable, 10));
        for (Sample sample : iterable) {
            arrayList.add(this.repository.presenter.toCollectionItem(sample));
        }
        return arrayList;
    }
}
