/*
 * Sets a prepared thumbnail as the background of the loader's video view; it is posted to the view
 * so the change happens on the UI thread.
 */
package app.paging;

import android.graphics.drawable.BitmapDrawable;

public final class ThumbnailBackgroundRunnable implements Runnable {
    public final BitmapDrawable background;
    public final ThumbnailLoaderRunnable host;

    public ThumbnailBackgroundRunnable(ThumbnailLoaderRunnable host, BitmapDrawable background) {
        this.host = host;
        this.background = background;
    }

    @Override
    public final void run() {
        this.host.videoView.setBackground(this.background);
    }
}
