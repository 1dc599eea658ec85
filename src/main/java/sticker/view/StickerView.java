/*
 * Contract the presenter uses to drive the sticker screen: loading state, list updates, result
 * codes and the picked sticker.
 */
package sticker.view;

import app.gif.presenter.StickerViewModel;

import java.util.List;

public interface StickerView {
  void showStickers(List<StickerViewModel> stickers);
  void showLoading();
  void onResultCode(int resultCode);
  void onStickerPicked(String uri);
}
