package app.drawing.pad.ui;

import a.a.b.a.c_2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import c.f.a.g.a.b_2;

import app.R;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

/**
 * Puts the loaded bitmap into the toolbar's collection image, whatever view was passed to super.
 */
public class ToolbarImageTarget extends b_2<Bitmap> {

  public final ToolbarView toolbar;

  public ToolbarImageTarget(ToolbarView toolbar, ImageView view) {
    super(view);
    this.toolbar = toolbar;
  }

  @Override public void b(Bitmap bitmap) {
    b.h.c.a.b_2 bd = c_2.a(toolbar.getContext().getResources(), bitmap);
    // Uses the drawing_pad_menu_collection_image_radius dimension, in pixels, converted from its
    // resource value.
    bd.a(toolbar.getContext()
        .getResources()
        .getDimensionPixelSize(R.dimen.drawing_pad_menu_collection_image_radius));
    ToolbarView.getCollectionImage(toolbar).setImageDrawable(bd);
    ToolbarView.getCollectionImage(toolbar).invalidate();
  }
}
