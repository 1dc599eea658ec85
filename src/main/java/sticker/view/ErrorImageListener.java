/*
 * Glide request listener that swaps an error icon and error background into the holder's image
 * view when a load fails, and leaves successful loads to Glide.
 */
package sticker.view;

import android.widget.ImageView;

import app.base.DrawableRes;
import app.gif.presenter.StickerViewModel;

import com.bumptech.glide.load.engine.GlideException;

public final class ErrorImageListener implements com.bumptech.glide.request.RequestListener {
  public final StickerAdapter.StickerViewHolder holder;

  public ErrorImageListener(StickerAdapter.StickerViewHolder holder, StickerViewModel sticker) {
    this.holder = holder;
  }

  @Override
  public boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
    // CENTER draws the error icon at its own size instead of scaling it to the cell's aspect-ratio
    // bounds.
    holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
    holder.imageView.setImageResource(DrawableRes.live_drawing_ic_collection_error);
    holder.imageView.setBackgroundResource(DrawableRes.shape_collection_list_item_background_rectangle_error);
    // Returning false does not consume the failure, so Glide still notifies the target in its
    // usual way.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target,
                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
    // Returning false leaves delivery of the loaded GIF to the target.
    return false;
  }
}
