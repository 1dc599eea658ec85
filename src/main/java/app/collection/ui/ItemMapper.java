/*
 * Turns a list of samples into collection items in the same order, using the presenter held by the
 * given FileLoadMapper.
 */
package app.collection.ui;

import app.sample.Sample;

import java.util.ArrayList;
import java.util.List;

public final class ItemMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    /**
     * Only its presenter field is used, to convert each sample.
     */
    public final FileLoadMapper repository;

    public ItemMapper(FileLoadMapper fileLoadMapper) {
        this.repository = fileLoadMapper;
    }

    @Override
    public Object apply(Object value) {
        List<Sample> list = (List) value;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "it");
            throw null;
        }
        Iterable<Sample> iterable = list;
        // Sized to the list length, since a List is a Collection; the default of 10 is not used
        // here.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Sample sample : iterable) {
            // A failure converting any one sample aborts the whole mapping.
            arrayList.add(this.repository.presenter.toCollectionItem(sample));
        }
        return arrayList;
    }
}
