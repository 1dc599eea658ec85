/*
 * Appends a newly loaded page to the view model's list while moving the trailing placeholder to
 * the new end. It drops the first item equal to the current last item, adds the page, adds a fresh
 * NullMessageItem, and tells the view with the flag true. For example [A, B, N] with page [C, D]
 * becomes [A, B], then [A, B, C, D], then [A, B, C, D, N].
 */
package app.onboarding.messages;

import app.onboarding.model2.NullMessageItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Append new items to the current list
 */
public final class MessageAppender<T> implements io.reactivex.functions.Consumer {
    public final MessagesViewModel viewModel;

    /**
     * Append new items to the current list
     */
    @Override
    public void accept(Object o) {
        List it = (List) o;
        MessagesViewModel target = this.viewModel;
        List current = target.messages;
        // Kotlin's last() throws NoSuchElementException on an empty list, so the list must already
        // hold items, which the initial EmptyList does not.
        Object last = kotlin.collections.CollectionsKt.last(current);
        ArrayList remaining = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(current, 10));
        Iterator iterator = current.iterator();
        int removed = 0;
        // Drop the first item equal to the current last item
        while (true) {
            boolean hasNext = iterator.hasNext();
            int keep = 1;
            if (!hasNext) {
                break;
            }
            Object item = iterator.next();
            // The flag lets only one element go; if the last item also appears earlier, that
            // earlier copy is the one removed.
            if (removed == 0 && Intrinsics.areEqual(item, last)) {
                removed = 1;
                keep = 0;
            }
            if (keep != 0) {
                remaining.add(item);
            }
        }
        target.messages = remaining;
        MessagesViewModel appendTarget = this.viewModel;
        List withoutLast = appendTarget.messages;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        appendTarget.messages = kotlin.collections.CollectionsKt.plus(withoutLast, it);
        MessagesViewModel placeholderTarget = this.viewModel;
        Collection loaded = placeholderTarget.messages;
        NullMessageItem placeholder = new NullMessageItem();
        if (loaded == null) {
            Intrinsics.checkParameterIsNotNull(loaded, "receiver$0");
            throw null;
        }
        ArrayList withPlaceholder = new ArrayList<>(loaded.size() + 1);
        withPlaceholder.addAll(loaded);
        withPlaceholder.add(placeholder);
        placeholderTarget.messages = withPlaceholder;
        MessagesViewModel.accessView(this.viewModel).onItemsLoaded(this.viewModel.messages, true);
    }

    public MessageAppender(MessagesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
