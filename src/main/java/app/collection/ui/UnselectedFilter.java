/*
 * Returns a new list with only the items whose isThumbnailAsset is false, keeping their order and
 * leaving the input list unchanged.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the items whose thumbnail is not an asset.
 */
public final class UnselectedFilter<T, R> implements Function<List<CollectionItemViewModel>, List<CollectionItemViewModel>> {
    public static final UnselectedFilter instance = new UnselectedFilter();
    public UnselectedFilter() {}

    public final List<CollectionItemViewModel> apply(List<CollectionItemViewModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Collection destination = new ArrayList();
        for (Object element : it) {
            // Items [asset, file, asset] give a one-element list holding the file item, and an
            // empty input gives an empty list.
            if (!((CollectionItemViewModel) element).isThumbnailAsset()) {
                destination.add(element);
            }
        }
        return (List) destination;
    }
}
