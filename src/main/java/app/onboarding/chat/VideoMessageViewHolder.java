/*
 * Holds the MP4 player view of a video message row, which MessageViewHolder.create builds for the
 * outgoing video type.
 */
package app.onboarding.chat;

import android.view.View;

import app.onboarding.IdRes;
import com.gartenex.livemessage.common.widget.MP4PlayerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Message holder for displaying a message containing a video
 */
public final class VideoMessageViewHolder extends MessageViewHolder {

    public final MP4PlayerView video;

    public VideoMessageViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // The layout must contain vVideo as an MP4PlayerView, or construction fails here.
        View findViewById = view.findViewById(IdRes.vVideo);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.vVideo)");
        this.video = (MP4PlayerView) findViewById;
    }
}
