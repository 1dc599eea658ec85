/*
 * Turns a list of Message2 into a new list of item view models of the same size and order, mapping
 * each through the view model's mapMessage with the user fixed at construction. An empty list
 * gives an empty list; a null list fails the Kotlin parameter check.
 */
package app.onboarding.messages;

import app.onboarding.model.Message2;
import app.onboarding.model.User;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Maps each loaded message to an item view model for the current user.
 */
public final class MessageListMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final MessagesViewModel viewModel;
    /**
     * Read once when loadMessages builds the chain, so a later user change does not reach this
     * mapper.
     */
    public final User currentUser;

    @Override
    public Object apply(Object o) {
        Iterable it = (List) o;
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        } else {
            Collection items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(it, 10));

            for (Message2 item : (Iterable<Message2>) it) {
                items.add(MessagesViewModel.accessMapMessage(viewModel, currentUser, item));
            }

            return items;
        }
    }

    public MessageListMapper(MessagesViewModel viewModel, User currentUser) {
        this.viewModel = viewModel;
        this.currentUser = currentUser;
    }
}
