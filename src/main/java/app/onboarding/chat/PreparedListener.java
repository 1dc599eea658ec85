/*
 * Waits until playback is prepared to get the MediaPlayer, then attaches a FirstFrameListener that
 * hides the thumbnail on the first rendered frame.
 */
package app.onboarding.chat;

import android.media.MediaPlayer;

/**
 * Registers listener for the first frame
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlaybackAction owner;

    public PreparedListener(VideoPlaybackAction owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer player) {
        player.setOnInfoListener(new FirstFrameListener(this));
    }
}
