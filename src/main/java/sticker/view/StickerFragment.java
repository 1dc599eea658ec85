/*
 * Conductor controller showing a two-column staggered grid of Giphy stickers, driven by a
 * GifPresenter. onViewCreated injects dependencies, binds views, and wires the click handler, grid
 * spacing, endless-scroll paging and back button. It then subscribes to the presenter's progress
 * subject, attaches itself as the presenter's view and requests page 0. The presenter calls back
 * through StickerView: showLoading reveals a touch-blocking overlay, showStickers submits the
 * list, and onStickerPicked hides the overlay, hands the path to the target controller and pops
 * this controller.
 */
package sticker.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseController;
import app.di.Injector;
import app.export.encode.DimenRes;
import app.export.encode.IdRes;
import app.export.encode.LayoutRes;
import app.gif.presenter.GifPresenter;
import app.gif.presenter.ImageErrorLogger;
import app.gif.presenter.ResultConsumer;
import app.gif.presenter.ResultFunctionConsumer;
import app.gif.presenter.StickerViewModel;
import app.model2.Provider;
import app.paging.GridSpacingDecoration;
import app.rx.RxSchedulers;
import ui.palette.ColorSource;
import ui.palette.ImageColors;
import ui.palette.PalettePicker;

import java.util.List;

/**
 * Controller that lets the user pick a sticker from Giphy.
 */
public final class StickerFragment<T extends com.bluelinelabs.conductor.Controller & StickerFragment.OnStickerSelectedListener>
    extends BaseController implements StickerView {
  public View flTouchPrevent;
  public ImageView ivBack;
  public RecyclerView rvStickers;
  public View clParent;

  /**
   * Read in onViewCreated only after Injector.inject has run.
   */
  public PalettePicker themeManager;

  /** Adapter for the sticker grid, created on first use. */
  public final kotlin.Lazy stickerAdapter = kotlin.LazyKt.lazy(StickerAdapterFactory.INSTANCE);

  /**
   * GifDownloadAction and StickerScrollListener reach this through getPresenter.
   */
  public GifPresenter presenter;

  public StickerFragment() {
    super(null, 1);
  }

  @Override public View createView(LayoutInflater inflater, ViewGroup container) {
    // attachToRoot is false because the controller framework adds the returned view to the
    // container itself.
    View inflate = inflater.inflate(LayoutRes.view_sticker_center, container, false);
    return inflate;
  }

  @Override public void onViewCreated(View view) {
    // This call comes first because themeManager and presenter are dereferenced below.
    Injector.inject(this);

    ivBack = view.findViewById(IdRes.ivBack);
    flTouchPrevent = view.findViewById(IdRes.flTouchPrevent);
    rvStickers = view.findViewById(IdRes.rvStickers);
    clParent = view.findViewById(IdRes.clParent);

    ColorSource colorSource = themeManager.palette;

    clParent.setBackground(colorSource.getImage());

    ImageColors mPalette = (ImageColors)colorSource;

    ivBack.setColorFilter(-328966);

    // The handler is set before the adapter is attached, so even the first binds copy it into
    // their holders.
    getStickerAdapter().itemClickListener = new GifDownloadAction(this);

    int align = requireContext().getResources().getDimensionPixelSize(DimenRes.space_medium);

    // Two vertical staggered columns let cells differ in height according to each sticker's aspect
    // ratio.
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
    rvStickers.setAdapter(getStickerAdapter());
    rvStickers.addItemDecoration(new GridSpacingDecoration(align));
    rvStickers.setLayoutManager(layoutManager);
    rvStickers.addOnScrollListener(new StickerScrollListener(layoutManager, layoutManager, this, align));

    ivBack.setOnClickListener(new BackClickListener(this));

    // TouchBlocker consumes every touch that reaches the overlay; showLoading makes the overlay
    // visible and onStickerPicked hides it.
    flTouchPrevent.setOnTouchListener(TouchBlocker.INSTANCE);

    GifPresenter presenter = this.presenter;
    // Follow download progress on the main thread
    io.reactivex.disposables.CompositeDisposable disposables = presenter.disposables;
    io.reactivex.Observable progress = presenter.getProgressSubject()
        .subscribeOn(((RxSchedulers) presenter.threadScheduler).io())
        .observeOn(((RxSchedulers) presenter.threadScheduler).mainThread());
    // ResultConsumer gets each DownloadInfo from the same subject that GifDownloadAction passes to
    // downloadGif.
    ResultConsumer progressConsumer = new ResultConsumer<>(presenter);
    c.b.b.a.a_2.a(progress, progressConsumer, new ResultFunctionConsumer(ImageErrorLogger.INSTANCE),
        "progressSubject\n        \u2026            }, Timber::e)", disposables);
    // The view is set before loadGifs, so the presenter has a view to report the first page to.
    presenter.view = this;
    // Page 0 is the first request; later pages come from StickerScrollListener.onLoadMore.
    presenter.loadGifs(Provider.GIPHY, 0);
  }

  @Override public void onDestroyView(View view) {
    GifPresenter presenter = this.presenter;
    // Each created view sets presenter.view and subscribes again, so this detach runs once per
    // created view.
    presenter.detach();
  }

  /**
   * Hands the downloaded sticker path to the target controller and closes this screen.
   */
  @Override public void onStickerPicked(String path) {
    // The overlay is hidden before the target check, so it clears even when no target controller
    // is set.
    flTouchPrevent.setVisibility(View.GONE);
    com.bluelinelabs.conductor.Controller target = getTargetController();

    // With no target, the path is dropped and this controller stays on screen.
    if (target != null) {
      ((OnStickerSelectedListener) target).onStickerSelected(path);
      // The pop comes after the target receives the path, so the target handles it while this
      // controller is still on the stack.
      getRouter().popController(this);
    }
  }

  @Override public void onResultCode(int resultCode) {

  }

  @Override public void showStickers(List<StickerViewModel> stickers) {
    StickerAdapter adapter = getStickerAdapter();

    // ListAdapter diffs the new list against the current one using ItemDiffCallback; submitting
    // the same list instance again has no effect.
    adapter.submitList(stickers);
  }

  @Override public void showLoading() {
    flTouchPrevent.setVisibility(View.VISIBLE);
  }

  public final GifPresenter getPresenter() {
    return presenter;
  }

  public final StickerAdapter getStickerAdapter() {
    kotlin.Lazy property = stickerAdapter;
    // The first call runs StickerAdapterFactory, and every later call returns that same adapter.
    return (StickerAdapter) ((kotlin.Lazy)property).getValue();
  }

  /**
   * Implemented by the target controller to receive the picked sticker.
   */
  public interface OnStickerSelectedListener {
    /**
     * Receives exactly the value passed to onStickerPicked.
     */
    void onStickerSelected(String url);
  }
}
