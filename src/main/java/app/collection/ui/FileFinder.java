package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import app.sample.Sample;

import java.util.Iterator;

public final class FileFinder<T, R> implements e.b.d.d_2<T, R> {
    public final CollectionPresenter this$0;

    public FileFinder(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    /**
     * Returns the first sample, in getSamples order, whose previewImageFile equals the item's
     * itemId. If none matches, nothing is returned and the method ends in throw null.
     */
    @Override
    public Object apply(Object value) {
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) value;
        if (collectionItemViewModel == null) {
            h.b.b.i_2.a("item");
            throw null;
        }
        Sample found;
        String str = collectionItemViewModel.itemId;
        Iterator<Sample> it = CollectionPresenter.access$getSampleManager$p(this.this$0).getSamples().iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (h.b.b.i_2.a((Object) found.previewImageFile, (Object) str)) {
                break;
            }
        }
        if (found != null) {
            return found;
        }
        h.b.b.i_2.a();
        throw null;
    }
}
