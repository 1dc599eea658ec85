/*
 * Hides the video thumbnail once MediaPlayer reports that rendering has begun, reaching the
 * ImageView through PreparedListener and its VideoPlaybackAction.
 */
package app.onboarding.chat;

import android.media.MediaPlayer;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the thumbnail once the video starts rendering
 */
public final class FirstFrameListener implements MediaPlayer.OnInfoListener {
    public final PreparedListener owner;

    public FirstFrameListener(PreparedListener owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START and 8 is View.GONE, so the thumbnail
        // stops taking space. Returning true marks the event handled; other codes return false.
        if (what == 3) {
            ImageView imageView = this.owner.owner.thumbnail;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "imageView");
            imageView.setVisibility(8);
            return true;
        }
        return false;
    }
}
