/*
 * Maps each collection item to a media URI for its thumbnail path. It uses the presenter's
 * MediaUtils and its context, and returns the URIs in the same order as the items.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import app.files.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public final class ToThumbnailMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final CollectionPresenter this$0;

    public ToThumbnailMapper(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public Object apply(Object value) {
        List<CollectionItemViewModel> list = (List) value;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "it");
            throw null;
        }
        Iterable<CollectionItemViewModel> iterable = list;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CollectionItemViewModel collectionItemViewModel : iterable) {
            // fileUtils is read again for each item, so the value the presenter holds at mapping
            // time is the one used.
            MediaUtils fileUtils = this.this$0.fileUtils;
            String path = collectionItemViewModel.thumbnailPath;
            // Every path goes through getMediaUri, including asset paths, which FileAdapter
            // instead handles by parsing them directly.
            arrayList.add(MediaUtils.getMediaUri(fileUtils.context, path));
        }
        return arrayList;
    }
}
