/*
 * Base for chat message rows: it resolves the timestamp that every row shares and chooses, by view
 * type, which concrete holder and layout to build. create() maps the type to a layout and inflates
 * it through inflate2 without attaching it. It then wraps the view in a text, image or video
 * holder, whose constructor looks up its own views after this one.
 */
package app.onboarding.chat;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IdRes;
import app.onboarding.LayoutRes;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base message ViewHolder. All child view holders extends this one
 */
public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every message layout must contain tvTimeStamp, or construction fails at the check below.
     */
    public final TextView timestamp;

    public MessageViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        View findViewById = view.findViewById(IdRes.tvTimeStamp);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tvTimeStamp)");
        this.timestamp = (TextView) findViewById;
    }

    // Positive view types are incoming messages, negative ones outgoing
    public static final MessageViewHolder create(ViewGroup viewGroup, int messageViewType) {
        if (viewGroup == null) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            throw null;
        }
        // The mapping is: 131 incoming text, 132 incoming image, -131 outgoing text, -132 outgoing
        // image, -133 outgoing video. 133 and any other value end in the IllegalStateException.
        if (messageViewType != 131) {
            if (messageViewType != 132) {
                switch (messageViewType) {
                    case -133:
                        return new VideoMessageViewHolder(inflate2(viewGroup, LayoutRes.item_outgoing_video_message));
                    case -132:
                        return new ImageMessageViewHolder(inflate2(viewGroup, LayoutRes.item_outcoming_image_message));
                    case -131:
                        return new TextMessageViewHolder(inflate2(viewGroup, LayoutRes.item_outcoming_text_message));
                    default:
                        throw new IllegalStateException("Wrong message view type");
                }
            }
            return new ImageMessageViewHolder(inflate2(viewGroup, LayoutRes.item_incoming_image_message));
        }
        return new TextMessageViewHolder(inflate2(viewGroup, LayoutRes.item_incoming_text_message));
    }

    /**
     * Passing false for attachToRoot keeps the parent's layout params while leaving the attaching
     * to RecyclerView.
     */
    public static final View inflate2(ViewGroup viewGroup, int layoutId) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026(layoutId, parent, false)");
        return inflate;
    }

    /**
     * @return Resources from view hierarchy
     */
    public final Resources getResources() {
        // The resources come from the item view, so they follow that view's context and its
        // current configuration.
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Resources resources = view.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "itemView.resources");
        return resources;
    }
}
