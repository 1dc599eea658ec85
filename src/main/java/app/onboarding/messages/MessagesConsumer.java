/*
 * Replaces the view model's list with the emitted list itself, with no copy and no placeholder
 * added, then passes it to the view with the flag false; a null list fails the Kotlin check first.
 */
package app.onboarding.messages;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Show latest data
 */
public final class MessagesConsumer<T> implements io.reactivex.functions.Consumer {
    public final MessagesViewModel viewModel;

    /**
     * Show latest data
     */
    @Override
    public void accept(Object o) {
        List it = (List) o;
        MessagesViewModel target = this.viewModel;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        target.messages = it;
        MessagesViewModel.accessView(this.viewModel).onItemsLoaded(it, false);
    }

    public MessagesConsumer(MessagesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
