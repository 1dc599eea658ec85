/*
 * Counts completed plays of an MP4PlayerView and restarts it until a limit is reached, sharing the
 * count with PlayToggleClickListener.
 */
package app.paging;

import android.media.MediaPlayer;

import com.gartenex.livemessage.common.widget.MP4PlayerView;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MP4PlayerView player;

    public LoopCompletionListener(MP4PlayerView player) {
        this.player = player;
    }

    // Replays the clip until it has been played three times.
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MP4PlayerView player = this.player;
        // The count is raised before the check, so from 0 the clip restarts after the first and
        // second ends and stops after the third, leaving the count at 3.
        MP4PlayerView.setLoopCount(player, MP4PlayerView.getLoopCount(player) + 1);
        if (MP4PlayerView.getLoopCount(this.player) < 3) {
            this.player.start();
        }

    }
}
