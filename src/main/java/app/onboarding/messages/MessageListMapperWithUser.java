package app.onboarding.messages;

import app.onboarding.model.Message2;
import app.onboarding.model.User;

import h.b.b.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Same mapping as MessageListMapper: one item per message, with the side decided by comparing the
 * message user's id to currentUser's id.
 */
public final class MessageListMapperWithUser<T, R> implements e.b.d.d_2<T, R> {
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

    public MessageListMapperWithUser(MessagesViewModel viewModel, User currentUser) {
        this.viewModel = viewModel;

        this.currentUser = currentUser;

    }
}
