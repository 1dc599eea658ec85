/*
 * Glide listener for animated GIF loads in SeldaLinPopup: a failure clears the busy flag that
 * show() checks, and a ready GIF calls positionPopup using the size that resize set before the
 * load.
 */
package seldalin.popup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Check Load Complete Listener
 */
public class GifLoadListener implements RequestListener<GifDrawable> {

        public final SeldaLinPopup popup;

        public GifLoadListener(SeldaLinPopup SeldaLinPopup) {
            this.popup = SeldaLinPopup;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            SeldaLinPopup.setBusyFor(popup, false);
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            SeldaLinPopup.positionPopupFor(popup);
            // Returning false lets Glide still deliver the drawable to the ImageView.
            return false;
        }

    }
