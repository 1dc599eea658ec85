/*
 * Item-click handler for the sticker grid: it takes the tapped position, looks up that sticker in
 * the presenter's list and starts downloading its GIF by url. The download is subscribed on the io
 * scheduler and observed on the main thread, with a CacheFileSource built from the presenter
 * placed ahead of its emissions by startWith. The resulting stream, a FilePathConsumer, an error
 * consumer wrapping SaveErrorLogger, a label string and the presenter's CompositeDisposable are
 * then passed together to a.a.
 */
package sticker.view;

import app.gif.presenter.CacheFileSource;
import app.gif.presenter.FilePathConsumer;
import app.gif.presenter.GifPresenter;
import app.gif.presenter.ResultFunctionConsumer;
import app.gif.presenter.SaveErrorLogger;
import app.gif.presenter.StickerViewModel;
import app.model2.DownloadInfo;
import app.rx.RxSchedulers;
import app.storage.GifRepository;

import java.io.File;

public final class GifDownloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final StickerFragment fragment;

  public GifDownloadAction(StickerFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object view, Object position) {
    // The position arrives boxed as an Object under the Function2 contract; it is the adapter
    // position that StickerViewHolder reported.
    int index = ((Number) position).intValue();
    GifPresenter presenter = fragment.getPresenter();
    // Download the tapped sticker; progress is reported through the presenter's subject.
    StickerViewModel sticker = presenter.gifs.get(index);
    io.reactivex.disposables.CompositeDisposable disposables = presenter.disposables;
    GifRepository repository = presenter.repository;
    String url = sticker.url;
    // The same subject is read by the fragment's progress subscription, so updates from this
    // download reach that subscription.
    io.reactivex.subjects.PublishSubject<DownloadInfo> progressSubject = presenter.getProgressSubject();
    io.reactivex.Observable<File> download = repository.downloadGif(url, progressSubject)
        .subscribeOn(((RxSchedulers) presenter.threadScheduler).io())
        .observeOn(((RxSchedulers) presenter.threadScheduler).mainThread())
        .startWith(new CacheFileSource(presenter));
    FilePathConsumer fileConsumer = new FilePathConsumer<>(presenter);
    c.b.b.a.a_2.a(download, fileConsumer, new ResultFunctionConsumer(SaveErrorLogger.INSTANCE),
        "repository.downloadGif(s\u2026            }, Timber::e)", disposables);
    // Unit only satisfies the Kotlin function type; StickerViewHolder.onClick ignores the return
    // value.
    return kotlin.Unit.INSTANCE;
  }
}
