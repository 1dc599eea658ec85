/*
 * Handles taps on an MP4PlayerView by restarting playback once its completed-play count has
 * reached 3.
 */
package app.paging;

import android.view.View;

import com.gartenex.livemessage.common.widget.MP4PlayerView;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final MP4PlayerView playerView;

    public PlayToggleClickListener(MP4PlayerView playerView) {
        this.playerView = playerView;
    }

    // Restarts the loop once playback has stopped after three runs.
    @Override
    public final void onClick(View view) {
        // Taps while playing, or while stopped with another count, are ignored; resetting to 0
        // gives LoopCompletionListener three more runs.
        if (!this.playerView.isPlaying() && MP4PlayerView.getLoopCount(this.playerView) == 3) {
            MP4PlayerView.setLoopCount(this.playerView, 0);
            this.playerView.start();
        }

    }
}
