/*
 * Tells DiffUtil which message items are the same list entry and whether that entry changed, so
 * the list rebinds only the rows that differ. DiffCallbackFactory creates one on each call.
 */
package app.onboarding.chat;

import app.onboarding.model2.ItemMessageViewModel;
import app.onboarding.model2.MessageItem;
import app.onboarding.model2.NullMessageItem;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        MessageItem messageItem = (MessageItem) obj;
        MessageItem messageItem2 = (MessageItem) obj2;
        if (messageItem == null) {
            Intrinsics.checkParameterIsNotNull(messageItem, "oldItem");
            throw null;
        } else if (messageItem2 != null) {
            // Content equality delegates to the old item's equals, so any difference it reports
            // causes a rebind of that row.
            return Intrinsics.areEqual(messageItem, messageItem2);
        } else {
            Intrinsics.checkParameterIsNotNull(messageItem2, "newItem");
            throw null;
        }
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        MessageItem messageItem = (MessageItem) obj;
        MessageItem messageItem2 = (MessageItem) obj2;
        if (messageItem == null) {
            Intrinsics.checkParameterIsNotNull(messageItem, "oldItem");
            throw null;
        } else if (messageItem2 != null) {
            // Two view-model items match when their ids are equal, and two NullMessageItem entries
            // always match. Any mixed pair counts as different, for example a view-model item
            // against a NullMessageItem, as does any pair of other MessageItem types.
            return messageItem instanceof ItemMessageViewModel && messageItem2 instanceof ItemMessageViewModel ? ((ItemMessageViewModel) messageItem).getId() == ((ItemMessageViewModel) messageItem2).getId() : (messageItem instanceof NullMessageItem) && (messageItem2 instanceof NullMessageItem);
        } else {
            Intrinsics.checkParameterIsNotNull(messageItem2, "newItem");
            throw null;
        }
    }
}
