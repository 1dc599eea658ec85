/*
 * Loads pages of 25 GIFs from the Giphy client held by the repository, maps each page to
 * StickerViewModels and appends it to a growing list. That list is shown in the attached sticker
 * view. loadGifs builds a Single and maps it with GifMapper. It subscribes on the io scheduler and
 * observes on the main thread, where GifListConsumer updates gifs, and failures are logged to
 * Timber. Static accessors let these helpers reach gifs, holderColors and the view. A progress
 * PublishSubject is created lazily on the first getProgressSubject call.
 */
package app.gif.presenter;

import app.base.AttachableView;
import app.download.ObservableWrapper;
import app.export.encode.Colors;
import app.model2.DownloadInfo;
import app.model2.Provider;
import app.rx.RxSchedulers;
import app.rx.SchedulerProvider;
import app.storage.GifRepository;

import com.giphy.sdk.core.network.api.GPHApiClient;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

import sticker.view.StickerView;

public final class GifPresenter extends AttachableView<StickerView> {
  /**
   * Holds the reflection reference for the lazy progressSubject property, which getProgressSubject
   * reads.
   */
  public static final KProperty[] PROPERTIES;
  public final GifRepository repository;
  public final SchedulerProvider threadScheduler;
  /**
   * Starts empty and only grows, since each loaded page is concatenated in the order the pages
   * complete.
   */
  public List<StickerViewModel> gifs;
  public final Lazy progressSubject$delegate;
  /**
   * Five holder color resources, reused cyclically by GifMapper according to each item's position
   * within a page.
   */
  public final List<Integer> holderColors;
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl progressSubject = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GifPresenter.class), "progressSubject",
        "getProgressSubject()Lio/reactivex/subjects/PublishSubject;");
    Reflection.property1(progressSubject);
    properties[0] = progressSubject;
    PROPERTIES = properties;
  }

  /**
   * A null type or a null Giphy client in the repository throws before any request is built.
   */
  public final void loadGifs(Provider type, int page) {
    if (type != null) {
      // The offset starts at 0. Page 0 gives 0, and page 2 gives 2 * 25 = 50.
      int offset = page * 25;
      CompositeDisposable disposables = this.disposables;
      GPHApiClient giphyApi = this.repository.giphyApi2;
      if (giphyApi != null) {
        // The wrapper serves as the Single's subscribe callback, so the request for 25 items at
        // this offset runs only once subscribed.
        ObservableWrapper source = new ObservableWrapper(giphyApi, 25, offset);
        ObjectHelper.requireNonNull(source, "source is null");
        Single single = RxJavaPlugins.onAssembly(new SingleCreate(source));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { emitter \u2026      }\n\n        })\n    }");
        // Subscription work runs on the io scheduler, and results are delivered on the main
        // thread, where GifListConsumer touches the view.
        Single scheduledSingle = single.map(new GifMapper(this)).subscribeOn(((RxSchedulers) this.threadScheduler).io()).observeOn(((RxSchedulers) this.threadScheduler).mainThread());
        Consumer onSuccess = (Consumer) (new GifListConsumer(this));
        ProgressErrorLogger errorLogger = ProgressErrorLogger.INSTANCE;
        Object onError = errorLogger;
        // The Kotlin function is wrapped as an RxJava Consumer so it can serve as the error
        // callback.
        if (errorLogger != null) {
          onError = new ResultFunctionConsumer(errorLogger);
        }

        Disposable disposable = scheduledSingle.subscribe(onSuccess, (Consumer) onError);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "repository.load(type, LI\u2026            }, Timber::e)");
        // Kept in disposables so this request can be cancelled together with the others.
        disposables.add(disposable);
      } else {
        Intrinsics.checkParameterIsNotNull(giphyApi, "receiver$0");
        throw null;
      }
    } else {
      Intrinsics.checkParameterIsNotNull(type, "type");
      throw null;
    }
  }

  /**
   * Static accessors used by the mapper and consumers in this package to read and replace
   * presenter state.
   */
  public static final List getGifs(GifPresenter presenter) {
    return presenter.gifs;
  }

  public static final void setGifs(GifPresenter presenter, List gifs) {
    presenter.gifs = gifs;
  }

  public static final List getHolderColors(GifPresenter presenter) {
    return presenter.holderColors;
  }

  public static final StickerView getView(GifPresenter presenter) {
    return presenter.requireView();
  }

  /**
   * The first call creates the subject through SubjectFactory, and later calls return that same
   * subject.
   */
  public final PublishSubject<DownloadInfo> getProgressSubject() {
    Lazy delegate = this.progressSubject$delegate;
    KProperty property = PROPERTIES[0];
    return (PublishSubject) delegate.getValue();
  }

  public GifPresenter(GifRepository repository, SchedulerProvider threadScheduler) {
    super();
    if (repository == null) {
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      throw null;
    }
    if (threadScheduler == null) {
      Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
      throw null;
    }
    this.repository = repository;
    this.threadScheduler = threadScheduler;
    this.gifs = (List) EmptyList.INSTANCE;
    this.progressSubject$delegate = LazyKt.lazy(SubjectFactory.INSTANCE);
    this.holderColors = CollectionsKt.listOf(new Integer[]{Colors.color_holder_1, Colors.color_holder_2, Colors.color_holder_3, Colors.color_holder_4, Colors.color_holder_5});
  }
}
