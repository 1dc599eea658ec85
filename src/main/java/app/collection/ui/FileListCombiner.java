/*
 * Rx mapping function that returns a new list with the files given at construction followed by the
 * list it receives. FileLoadMapper uses it to put files ahead of sample items.
 */
package app.collection.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FileListCombiner<T, R> implements io.reactivex.functions.Function {
    public final List files;

    public FileListCombiner(List files) {
        this.files = files;
    }

    @Override
    public Object apply(Object value) {
        List items = (List) value;
        List currentFiles = this.files;

        return CollectionsKt.plus(currentFiles, items);
    }

}
