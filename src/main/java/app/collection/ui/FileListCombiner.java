package app.collection.ui;

import h.a.b_2;

import java.util.List;

/**
 * The file list is fixed at construction, while the items arrive with each emission. The files go
 * in as the first argument.
 */
public final class FileListCombiner<T, R> implements e.b.d.d_2 {
    public final List files;

    public FileListCombiner(List files) {
        this.files = files;
    }

    @Override
    public Object apply(Object value) {
        List items = (List) value;
        List currentFiles = this.files;

        return b_2.a(currentFiles, items);
    }

}
