/*
 * Appends each loaded page to the presenter's gifs and shows the whole list, not just the new
 * page. For example, 25 existing items plus a new page of 25 shows 50.
 */
package app.gif.presenter;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GifListConsumer<T> implements Consumer {
  public final GifPresenter presenter;

  @Override
  public void accept(Object o) {
    List it = (List) o;
    List gifs = GifPresenter.getGifs(presenter);
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    // The plus call builds a new list rather than changing the old one, which is then stored back.
    List gifsSum = CollectionsKt.plus(gifs, it);
    GifPresenter.setGifs(presenter, gifsSum);
    GifPresenter.getView(presenter).showStickers(GifPresenter.getGifs(presenter));
  }

  public GifListConsumer(GifPresenter presenter) {
    super();
    this.presenter = presenter;
  }
}
