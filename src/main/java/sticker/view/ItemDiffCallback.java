/*
 * DiffUtil callback for sticker lists: two entries count as the same item when their url fields
 * match, and as unchanged when StickerViewModel.equals holds.
 */
package sticker.view;

import app.gif.presenter.StickerViewModel;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    StickerViewModel oldSticker = (StickerViewModel) oldItem;
    StickerViewModel newSticker = (StickerViewModel) newItem;
    // A difference in any field that equals compares causes that cell to be rebound.
    return oldSticker.equals(newSticker);
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    StickerViewModel oldSticker = (StickerViewModel) oldItem;
    StickerViewModel newSticker = (StickerViewModel) newItem;
    // Objects.equals treats two null urls as equal, so two stickers without a url count as the
    // same item.
    return Objects.equals(oldSticker.url, newSticker.url);
  }
}
