/*
 * Glide target with the same behavior as ToolbarImageTarget: it wraps each loaded bitmap in a
 * drawable with rounded corners and sets it on the toolbar's collection image.
 */
package app.drawing.pad.ui;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.R;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class ToolbarImageTargetAlt extends BitmapImageViewTarget {

  public final ToolbarView toolbar;

  public ToolbarImageTargetAlt(ToolbarView toolbar, ImageView view) {
    super(view);
    this.toolbar = toolbar;
  }

  /**
   * The drawable goes to the toolbar's collection image rather than the constructor's view, and
   * invalidate requests a redraw.
   */
  @Override public void setResource(Bitmap bitmap) {
    androidx.core.graphics.drawable.RoundedBitmapDrawable bd = RoundedBitmapDrawableFactory.create(toolbar.getContext().getResources(), bitmap);
    bd.setCornerRadius(toolbar.getContext()
        .getResources()
        .getDimensionPixelSize(R.dimen.drawing_pad_menu_collection_image_radius));
    ToolbarView.getCollectionImage(toolbar).setImageDrawable(bd);
    ToolbarView.getCollectionImage(toolbar).invalidate();
  }
}
