/*
 * Holds the photo and the optional avatar view of an image message row, on top of the timestamp
 * that the base holder finds.
 */
package app.onboarding.chat;

import android.view.View;
import android.widget.ImageView;

import app.onboarding.IdRes;
import kotlin.jvm.internal.Intrinsics;

/**
 * Message holder for displaying a message containing an image
 */
public final class ImageMessageViewHolder extends MessageViewHolder {
    public final ImageView photo;
    public ImageView avatar;

    public ImageMessageViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // The avatar is not null-checked and stays null in layouts without ivAvatar, whereas a
        // missing ivPhoto fails the check below.
        this.avatar = (ImageView) view.findViewById(IdRes.ivAvatar);
        View findViewById = view.findViewById(IdRes.ivPhoto);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.ivPhoto)");
        this.photo = (ImageView) findViewById;
    }
}
