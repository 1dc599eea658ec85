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

/**
 * Runs on a grid tap with the view and the tapped position, and starts downloading that sticker.
 */
public final class GifDownloadAction extends h.b.b.j_2 implements h.b.a.c_2 {
  public final StickerFragment fragment;

  public GifDownloadAction(StickerFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public Object a(Object view, Object position) {
    // The position indexes presenter.gifs, so that list must stay in the same order as the
    // adapter's.
    int index = ((Number) position).intValue();
    GifPresenter presenter = fragment.getPresenter();
    // Download the tapped sticker; progress is reported through the presenter's subject.
    StickerViewModel sticker = presenter.gifs.get(index);
    e.b.b.a_2 disposables = presenter.disposables;
    GifRepository repository = presenter.repository;
    String url = sticker.url;
    e.b.i.b_2<DownloadInfo> progressSubject = presenter.getProgressSubject();
    // The download runs on the io scheduler, results arrive on ui, then CacheFileSource is
    // applied.
    e.b.k_2<File> download = repository.downloadGif(url, progressSubject)
        .b(((RxSchedulers) presenter.schedulers).io())
        .a(((RxSchedulers) presenter.schedulers).ui())
        .a(new CacheFileSource(presenter));
    FilePathConsumer fileConsumer = new FilePathConsumer<>(presenter);
    // Added to the presenter's disposables, like the progress subscription made in the fragment.
    c.b.b.a.a_2.a(download, fileConsumer, new ResultFunctionConsumer(SaveErrorLogger.INSTANCE),
        "repository.downloadGif(s\u2026            }, Timber::e)", disposables);
    return h.j_2.a;
  }
}
