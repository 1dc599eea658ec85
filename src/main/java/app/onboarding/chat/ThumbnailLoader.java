/*
 * Reads the first video frame with MediaMetadataRetriever and posts a ThumbnailSetter to the
 * thumbnail view, so the bitmap is applied on the UI thread. The retrieval itself may run on any
 * thread.
 */
package app.onboarding.chat;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

/**
 * Loads the first frame of the video and posts it to the image view
 */
public final class ThumbnailLoader implements Runnable {

    public final OnboardingActivity activity;

    public ThumbnailLoader(OnboardingActivity activity, Uri videoUri, ImageView thumbnail) {
        this.activity = activity;
        this.videoUri = videoUri;
        this.thumbnail = thumbnail;
    }

    @Override
    public final void run() {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap frameAtTime;
        try {
            mediaMetadataRetriever.setDataSource(activity, videoUri);
            // Option 0 is OPTION_PREVIOUS_SYNC, so time 0 gives the sync frame at the start. The
            // result can be null, and the setter then clears the image.
            frameAtTime = mediaMetadataRetriever.getFrameAtTime(0, 0);
        } finally {
            try {
                // Release runs even when setDataSource throws, and its own failure is swallowed.
                // After such a throw, nothing is posted.
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        thumbnail.post(new ThumbnailSetter(this, frameAtTime));
    }

    public final Uri videoUri;
    public final ImageView thumbnail;
}
