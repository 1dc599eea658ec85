/*
 * Click listener that forwards every click, whatever view it came from, to the fragment's pushSelf
 * method.
 */
package sticker.view;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
  public final StickerFragment fragment;

  public BackClickListener(StickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.pushSelf();
  }
}
