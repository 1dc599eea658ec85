/*
 * Glide target for plain bitmap loads that places the popup from the decoded bitmap: it sets the
 * image, scales the popup's size to fit imageSize, then positions the popup.
 */
package seldalin.popup;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Custom Image Target to make Position changes after Resize
 */
public class SeldaLinImageTarget extends ImageViewTarget<Bitmap> {

        public final SeldaLinPopup popup;


        public SeldaLinImageTarget(SeldaLinPopup SeldaLinPopup, ImageView imageView) {
            super(imageView);
            this.popup = SeldaLinPopup;
        }

        @Override
        public void setResource(Bitmap resource) {
            SeldaLinPopup.imageViewOf(popup).setImageBitmap(resource);
            // Cleared or failed loads pass no bitmap
            if (resource == null) {
                return;
            }
            // resize scales the longer side to imageSize, so an 800x400 bitmap with an imageSize
            // of 300 gives 300x150.
            SeldaLinPopup.resizeImageFor(popup, resource.getWidth(), resource.getHeight());
            SeldaLinPopup.positionPopupFor(popup);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            // Clears busy before the default failure handling so that the next show() is not
            // ignored.
            SeldaLinPopup.setBusyFor(popup, false);
            super.onLoadFailed(errorDrawable);
        }

    }
