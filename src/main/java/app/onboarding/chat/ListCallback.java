/*
 * Lets a view clear its message list or receive a batch of message items.
 */
package app.onboarding.chat;

import java.util.List;

import app.onboarding.model2.MessageItem;

public interface ListCallback {
    void onClear();

    void onItemsLoaded(List<? extends MessageItem> items, boolean forAddition);
}
