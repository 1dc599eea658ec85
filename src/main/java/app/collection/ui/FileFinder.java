/*
 * Maps a collection item to the sample whose previewImageFile equals the item's itemId. It
 * searches the sample manager's samples in order and returns the first match.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import app.sample.Sample;

import java.util.Iterator;

public final class FileFinder<T, R> implements io.reactivex.functions.Function<T, R> {
    public final CollectionPresenter this$0;

    public FileFinder(CollectionPresenter collectionPresenter) {
        this.this$0 = collectionPresenter;
    }

    @Override
    public Object apply(Object value) {
        CollectionItemViewModel collectionItemViewModel = (CollectionItemViewModel) value;
        if (collectionItemViewModel == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(collectionItemViewModel, "item");
            throw null;
        }
        Sample found;
        String str = collectionItemViewModel.itemId;
        Iterator<Sample> it = CollectionPresenter.access$getSampleManager$p(this.this$0).getSamples().iterator();
        // Linear search. When the iterator is exhausted, found is set back to null so the last
        // sample checked is not returned by mistake.
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            // areEqual treats two nulls as equal, so an item with a null itemId matches the first
            // sample with a null previewImageFile.
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) found.previewImageFile, (Object) str)) {
                break;
            }
        }
        if (found != null) {
            return found;
        }
        // If no sample matches, throwNpe throws a NullPointerException into the stream instead of
        // emitting null.
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
