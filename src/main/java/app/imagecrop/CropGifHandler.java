/*
 * Drives a CropGifImageView's GIF playback from message 1001 on the given looper, redrawing the
 * view while it is not yet ready; other message codes are ignored.
 */
package app.imagecrop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gartenex.livemessage.ui.imagecrop.CropGifImageView;

/**
 * Handles gif playback messages for a CropGifImageView and redraws the view.
 */

public class CropGifHandler extends Handler {
  public final CropGifImageView view;

  public CropGifHandler(CropGifImageView view, Looper looper) {
    super(looper);
    this.view = view;
  }
  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 1001) {
      if (!CropGifImageView.isReady(view)) {
          // A true result resets the start time to 0 and marks the view ready, so later 1001
          // messages no longer advance or invalidate.
          if(CropGifImageView.advancePlayback(view)) {
            CropGifImageView.setStartTime(view, 0L);
            CropGifImageView.setReady(view, true);
          }
        view.invalidate();
      }
    }
  }
}
