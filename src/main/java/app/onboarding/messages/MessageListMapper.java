package app.onboarding.messages;

import app.onboarding.model.Message2;
import app.onboarding.model.User;

import h.b.b.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Maps each loaded message to an item view model for the current user.
 */
public final class MessageListMapper<T, R> implements e.b.d.d_2<T, R> {
    public final MessagesViewModel viewModel;
    public final User currentUser;

    @Override
    public Object apply(Object o) {
        Iterable it = (List) o;
        if (it == null) {
            i_2.a("it");
            throw null;
        } else {
            Collection items = new ArrayList<>(e.b.b.c_2.a(it, 10));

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
