/*
 * Passes the percent field of each received DownloadInfo to the sticker view's onResultCode. Any
 * other element type throws ClassCastException.
 */
package app.gif.presenter;

import app.model2.DownloadInfo;

import io.reactivex.functions.Consumer;

public final class ResultConsumer<T> implements Consumer {
  public final GifPresenter presenter;

  @Override
  public final void accept(Object it) {
    GifPresenter.getView(presenter).onResultCode(((DownloadInfo) it).percent);
  }

  public ResultConsumer(GifPresenter presenter) {
    super();
    this.presenter = presenter;
  }
}
