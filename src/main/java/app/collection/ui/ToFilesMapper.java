/*
 * Maps collection items to File objects built from their thumbnail paths, keeping the list order.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ToFilesMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ToFilesMapper INSTANCE = new ToFilesMapper<>();

    public ToFilesMapper() {
    }

    @Override
    public Object apply(Object value) {
        List<CollectionItemViewModel> list = (List) value;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "it");
            throw null;
        }
        List<CollectionItemViewModel> list2 = list;
        // Sized to the list length, so no growth happens while filling.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (CollectionItemViewModel collectionItemViewModel : list2) {
            // The File constructor throws NullPointerException for a null path, so one item
            // without a thumbnailPath aborts the mapping.
            arrayList.add(new File(collectionItemViewModel.thumbnailPath));
        }
        return arrayList;
    }
}
