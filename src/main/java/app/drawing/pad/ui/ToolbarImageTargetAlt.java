package app.drawing.pad.ui;

import a.a.b.a.c_2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import c.f.a.g.a.b_2;

import app.R;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

/**
 * Same body as ToolbarImageTarget. A change to one needs the same change in the other.
 */
public class ToolbarImageTargetAlt extends b_2<Bitmap> {

  public final ToolbarView toolbar;

  public ToolbarImageTargetAlt(ToolbarView toolbar, ImageView view) {
    super(view);
    this.toolbar = toolbar;
  }

  @Override public void b(Bitmap bitmap) {
    b.h.c.a.b_2 bd = c_2.a(toolbar.getContext().getResources(), bitmap);
    bd.a(toolbar.getContext()
        .getResources()
        .getDimensionPixelSize(R.dimen.drawing_pad_menu_collection_image_radius));
    ToolbarView.getCollectionImage(toolbar).setImageDrawable(bd);
    ToolbarView.getCollectionImage(toolbar).invalidate();
  }
}
