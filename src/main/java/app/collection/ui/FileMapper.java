package app.collection.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileMapper<T, R> implements e.b.d.d_2<T, R> {
    public final CollectionPresenter this$0;

    public FileMapper(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    /**
     * Builds one item per File through the presenter's fileToItem, keeping input order; a null
     * list ends in throw null.
     */
    @Override
    public Object apply(Object value) {
        List<File> list = (List) value;
        if (list == null) {
            h.b.b.i_2.a("it");
            throw null;
        }
        Iterable<File> iterable = list;
        ArrayList arrayList = new ArrayList(e.b.b.c_2.a(iterable, 10));
        for (File file : iterable) {
            arrayList.add(this.this$0.fileToItem(file));
        }
        return arrayList;
    }
}
