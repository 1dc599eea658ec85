package app.onboarding.chat;

import app.onboarding.model2.ItemMessageViewModel;
import app.onboarding.model2.MessageItem;
import app.onboarding.model2.NullMessageItem;
import h.b.b.i_2;

/**
 * Both methods reject null items before comparing, and the casts assume every list entry is a
 * MessageItem.
 */
public final class MessageDiffCallback extends b.s.a.t.c_2 {
    @Override
    public boolean a(Object obj, Object obj2) {
        MessageItem messageItem = (MessageItem) obj;
        MessageItem messageItem2 = (MessageItem) obj2;
        if (messageItem == null) {
            i_2.a("oldItem");
            throw null;
        } else if (messageItem2 != null) {
            return i_2.a(messageItem, messageItem2);
        } else {
            i_2.a("newItem");
            throw null;
        }
    }

    @Override
    public boolean b(Object obj, Object obj2) {
        MessageItem messageItem = (MessageItem) obj;
        MessageItem messageItem2 = (MessageItem) obj2;
        if (messageItem == null) {
            i_2.a("oldItem");
            throw null;
        } else if (messageItem2 != null) {
            // Two view-model items match when their ids are equal. Two NullMessageItems always
            // match, and items of mixed kinds never match.
            return messageItem instanceof ItemMessageViewModel && messageItem2 instanceof ItemMessageViewModel ? ((ItemMessageViewModel) messageItem).getId() == ((ItemMessageViewModel) messageItem2).getId() : (messageItem instanceof NullMessageItem) && (messageItem2 instanceof NullMessageItem);
        } else {
            i_2.a("newItem");
            throw null;
        }
    }
}
