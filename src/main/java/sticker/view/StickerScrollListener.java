/*
 * Endless-scroll hook for the sticker grid: when the base EndlessScrollListener asks for another
 * page, it requests that page of Giphy stickers from the fragment's presenter.
 */
package sticker.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.model2.Provider;
import app.paging.EndlessScrollListener;

public final class StickerScrollListener extends EndlessScrollListener {
  public final StickerFragment fragment;

  public StickerScrollListener(StaggeredGridLayoutManager layoutManager,
                               StaggeredGridLayoutManager linearLayoutManager,
                               StickerFragment fragment, int headerViewCount) {
    super(linearLayoutManager);
    this.fragment = fragment;
  }

  /**
   * Asks the fragment's presenter for the next page of stickers.
   */
  @Override
  public void onLoadMore(int page) {
    // The page number is passed through unchanged; page 0 is already requested by the fragment
    // when its view is created.
    fragment.getPresenter().loadGifs(Provider.GIPHY, page);
  }
}
