package sticker.view;

import android.widget.ImageView;

import app.base.DrawableRes;
import app.gif.presenter.StickerViewModel;

import c.f.a.c.b.A;

public final class ErrorImageListener implements c.f.a.g.e_2 {
  public final StickerAdapter.StickerViewHolder holder;

  public ErrorImageListener(StickerAdapter.StickerViewHolder holder, StickerViewModel sticker) {
    this.holder = holder;
  }

  @Override
  public boolean a(A exception, Object model, c.f.a.g.a.h_2 target, boolean isFirstResource) {
    // On a failed load, centre the error icon unscaled and switch to the error background.
    holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
    holder.imageView.setImageResource(DrawableRes.live_drawing_ic_collection_error);
    holder.imageView.setBackgroundResource(DrawableRes.shape_collection_list_item_background_rectangle_error);
    // Both callbacks return false and change nothing else.
    return false;
  }

  @Override
  public boolean a(Object resource, Object model, c.f.a.g.a.h_2 target,
                   c.f.a.c.a_2 dataSource, boolean isFirstResource) {
    return false;
  }
}
