package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import app.files.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public final class ToThumbnailMapper<T, R> implements e.b.d.d_2<T, R> {
    public final CollectionPresenter this$0;

    public ToThumbnailMapper(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    /**
     * Maps each item's thumbnailPath to a media URI with the presenter's context. The result has
     * one URI per item in the same order; an empty list gives an empty result.
     */
    @Override
    public Object apply(Object value) {
        List<CollectionItemViewModel> list = (List) value;
        if (list == null) {
            h.b.b.i_2.a("it");
            throw null;
        }
        Iterable<CollectionItemViewModel> iterable = list;
        ArrayList arrayList = new ArrayList(e.b.b.c_2.a(iterable, 10));
        for (CollectionItemViewModel collectionItemViewModel : iterable) {
            MediaUtils fileUtils = this.this$0.fileUtils;
            String path = collectionItemViewModel.thumbnailPath;
            arrayList.add(MediaUtils.getMediaUri(fileUtils.context, path));
        }
        return arrayList;
    }
}
