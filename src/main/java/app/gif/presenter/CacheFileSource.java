/*
 * An ObservableSource of files that reaches the presenter's attached sticker view on every
 * subscription. An operator chained after it therefore sees an empty stream.
 */
package app.gif.presenter;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Shows the loading state and completes without emitting a file.
 */
public final class CacheFileSource<T> implements ObservableSource<File> {
  public final GifPresenter presenter;

  @Override
  public final void subscribe(Observer<? super File> observer) {
    // A null observer is rejected with an exception before the view is touched.
    if (observer == null) {
      Intrinsics.checkParameterIsNotNull(observer, "it");
      throw null;
    }
    // The view is fetched through requireView each time, so a view must be attached when
    // subscribed.
    GifPresenter.getView(presenter).showLoading();
    observer.onComplete();
  }

  public CacheFileSource(GifPresenter presenter) {
    super();
    this.presenter = presenter;
  }
}
