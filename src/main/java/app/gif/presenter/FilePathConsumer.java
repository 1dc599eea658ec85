/*
 * Passes the path string of each received File to the sticker view's onStickerPicked. A non-File
 * value throws ClassCastException, and a null file or path fails the Kotlin null checks.
 */
package app.gif.presenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import sticker.view.StickerView;

public final class FilePathConsumer<T> implements Consumer {
  public final GifPresenter presenter;

  @Override
  public final void accept(Object it) {
    StickerView view = GifPresenter.getView(presenter);
    File file = (File) it;
    Intrinsics.checkExpressionValueIsNotNull(file, "it");
    String path = file.getPath();
    Intrinsics.checkExpressionValueIsNotNull(path, "it.path");
    view.onStickerPicked(path);
  }

  public FilePathConsumer(GifPresenter presenter) {
    super();
    this.presenter = presenter;
  }
}
