/*
 * Holds the text content and the optional avatar of a text message row, adding them to the
 * timestamp that MessageViewHolder already resolves.
 */
package app.onboarding.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.onboarding.IdRes;
import kotlin.jvm.internal.Intrinsics;

/**
 * Message holder for displaying the message containing only text
 */
public final class TextMessageViewHolder extends MessageViewHolder {
    public final TextView content;
    public ImageView avatar;

    public TextMessageViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // ivAvatar is looked up without a check and stays null in layouts lacking it, whereas
        // tvContent is required.
        this.avatar = (ImageView) view.findViewById(IdRes.ivAvatar);
        View findViewById = view.findViewById(IdRes.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tvContent)");
        this.content = (TextView) findViewById;
    }
}
