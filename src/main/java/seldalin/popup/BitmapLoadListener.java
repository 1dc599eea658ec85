/*
 * Glide listener for bitmap loads in SeldaLinPopup: a failure clears the popup's busy flag so that
 * a later show() is not ignored, and a ready bitmap triggers positionPopup.
 */
package seldalin.popup;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Check Load Complete Listener
 */
public class BitmapLoadListener implements RequestListener<Bitmap> {

        public final SeldaLinPopup popup;

        public BitmapLoadListener(SeldaLinPopup SeldaLinPopup) {
            this.popup = SeldaLinPopup;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            SeldaLinPopup.setBusyFor(popup, false);
            // Returning false lets Glide carry on with its normal handling, so the target still
            // receives the failure.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            SeldaLinPopup.positionPopupFor(popup);
            return false;
        }

    }
