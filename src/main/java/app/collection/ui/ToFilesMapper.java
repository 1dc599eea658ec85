package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ToFilesMapper<T, R> implements e.b.d.d_2<T, R> {
    public static final ToFilesMapper INSTANCE = new ToFilesMapper<>();

    public ToFilesMapper() {
    }

    /**
     * Makes one File per item from its thumbnailPath, in list order; an empty list gives an empty
     * result. The files are not checked for existence.
     */
    @Override
    public Object apply(Object value) {
        List<CollectionItemViewModel> list = (List) value;
        if (list == null) {
            h.b.b.i_2.a("it");
            throw null;
        }
        List<CollectionItemViewModel> list2 = list;
        ArrayList arrayList = new ArrayList(e.b.b.c_2.a(list2, 10));
        for (CollectionItemViewModel collectionItemViewModel : list2) {
            arrayList.add(new File(collectionItemViewModel.thumbnailPath));
        }
        return arrayList;
    }
}
