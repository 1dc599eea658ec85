/*
 * Glide target that wraps each loaded bitmap in a drawable with rounded corners, using the menu
 * collection image radius, and places it on the toolbar's collection image.
 */
package app.drawing.pad.ui;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.R;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class ToolbarImageTarget extends BitmapImageViewTarget {

  public final ToolbarView toolbar;

  public ToolbarImageTarget(ToolbarView toolbar, ImageView view) {
    super(view);
    this.toolbar = toolbar;
  }

  /**
   * The drawable goes to the toolbar's collection image, not to the view passed to the
   * constructor, and invalidate requests a redraw.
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
