package sticker.view;

import app.gif.presenter.StickerViewModel;

import b.s.a.t;

import java.util.Objects;

public final class ItemDiffCallback extends t.c_2 {
  @Override
  public boolean a(Object oldItem, Object newItem) {
    StickerViewModel oldSticker = (StickerViewModel) oldItem;
    StickerViewModel newSticker = (StickerViewModel) newItem;
    // True only when StickerViewModel.equals holds for the whole object.
    return oldSticker.equals(newSticker);
  }

  @Override
  public boolean b(Object oldItem, Object newItem) {
    StickerViewModel oldSticker = (StickerViewModel) oldItem;
    StickerViewModel newSticker = (StickerViewModel) newItem;
    // Items match when their urls are equal, whatever else differs; two null urls also match.
    return Objects.equals(oldSticker.url, newSticker.url);
  }
}
