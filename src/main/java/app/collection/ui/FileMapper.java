/*
 * Converts a list of files into collection items, one per file in the same order, through the
 * presenter's fileToItem.
 */
package app.collection.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final CollectionPresenter this$0;

    public FileMapper(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public Object apply(Object value) {
        List<File> list = (List) value;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "it");
            throw null;
        }
        Iterable<File> iterable = list;
        // Presizes the result to the input size when the input is a Collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (File file : iterable) {
            // Each file is converted separately, so a failure from fileToItem on one file aborts
            // the whole list.
            arrayList.add(this.this$0.fileToItem(file));
        }
        return arrayList;
    }
}
