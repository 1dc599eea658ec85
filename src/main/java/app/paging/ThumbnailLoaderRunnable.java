/*
 * Builds a thumbnail from a video file and shows it as the player view's background. It runs the
 * decoding on whatever thread runs it, then posts a ThumbnailBackgroundRunnable so the view is
 * changed on the UI thread.
 */
package app.paging;

import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;

import com.gartenex.livemessage.common.widget.MP4PlayerView;

public final class ThumbnailLoaderRunnable implements Runnable {
    public final String videoPath;
    public final MP4PlayerView videoView;

    public ThumbnailLoaderRunnable(MP4PlayerView videoView, String videoPath) {
        this.videoView = videoView;
        this.videoPath = videoPath;
    }

    // Builds the thumbnail here and sets it as background on the view's thread.
    @Override
    public final void run() {
        // Kind 1 is MediaStore.Images.Thumbnails.MINI_KIND; if no frame can be read the bitmap is
        // null and the background becomes an empty BitmapDrawable.
        BitmapDrawable drawable = new BitmapDrawable(this.videoView.getResources(), ThumbnailUtils.createVideoThumbnail(this.videoPath, 1));
        this.videoView.post((Runnable)(new ThumbnailBackgroundRunnable(this, drawable)));
    }
}
