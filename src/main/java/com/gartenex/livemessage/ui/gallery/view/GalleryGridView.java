/*
 * RecyclerView that shows image paths in a grid and binds itself to an injected ImageLoader. In
 * onFinishInflate it injects dependencies, builds a GridLayoutManager and a matching spacing
 * decoration from the adapter's span count, and installs the lazily built adapter. It then runs a
 * QueryCallable for the loader on the I/O scheduler and maps the result to paths with
 * CursorToPathsMapper. Results are observed on the main thread, and the subscription goes into the
 * loader's disposables. The view is assigned to the loader after the subscription starts, and
 * detaching from the window calls the loader's detach.
 */
package com.gartenex.livemessage.ui.gallery.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.GridSpacingItemDecoration;
import app.rx.RxSchedulers;
import app.di.ViewInjector;
import app.res.Dimens;
import app.gallery.adapter.AlbumClickListener;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.data.CursorToPathsMapper;
import app.gallery.data.ErrorConsumer2;
import app.gallery.data.ErrorLogger;
import app.gallery.data.ImageLoader;
import app.gallery.data.ImagePathConsumer;
import app.gallery.data.QueryCallable;
import app.gallery.ImageListPresenterFactory;
import app.gallery.ImageListView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GalleryGridView extends RecyclerView implements ImageListView {
    public GalleryGridView(Context context) {
        this(context, null, 0);
    }

    /**
     * The first call builds the adapter through the factory given in the constructor. Later calls
     * return the same instance.
     */
    private final GalleryAdapter getGridAdapter() {
        return (GalleryAdapter) this.gridAdapterLazy.getValue();
    }

    /**
     * Expected to be filled by ViewInjector.inject in onFinishInflate. onDetachedFromWindow
     * dereferences it without a null check.
     */
    public ImageLoader presenter;
    public AlbumClickListener listener;

    public GalleryGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void showImages(List<String> items) {
        // Hands the list to the adapter's submitList, which receives it unchanged.
        getGridAdapter().submitList(items);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewInjector.inject(this);
        Context context = this.getContext();
        // One span count drives both the layout manager and the spacing decoration, so item
        // spacing matches the number of columns.
        int spanCount = GalleryAdapter.Companion.getSpanCount(context);
        this.setLayoutManager(new GridLayoutManager(this.getContext(), spanCount));
        Context context1 = this.getContext();
        int spacing = context1.getResources().getDimensionPixelSize(Dimens.gallery_list_item_margin);
        this.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
        this.setAdapter(getGridAdapter());
        ImageLoader presenter = this.presenter;
        // Queries the image paths and keeps the subscription in the presenter's disposables.
        c.b.b.a.a_2.a(io.reactivex.Observable.fromCallable(new QueryCallable(presenter)).map(CursorToPathsMapper.INSTANCE)
                        .subscribeOn(((RxSchedulers) presenter.threadScheduler).io())
                        .observeOn(((RxSchedulers) presenter.threadScheduler).mainThread()),
                new ImagePathConsumer<>(presenter), new ErrorConsumer2(ErrorLogger.INSTANCE),
                "Observable.fromCallable \u2026            }, Timber::e)", presenter.disposables);
        // Assigned only after the subscription has been set up.
        presenter.view = this;
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaches the presenter before the view leaves the window.
        presenter.detach();
        super.onDetachedFromWindow();
    }

    public final AlbumClickListener getListener() {
        return this.listener;
    }

    /**
     * The field is assigned before the null check. A null value leaves this.listener null and
     * throws NullPointerException, while the adapter keeps its previous listener.
     */
    public final void setListener(AlbumClickListener value) {
        this.listener = value;
        GalleryAdapter gridAdapter = this.getGridAdapter();
        if (value == null) {
            throw new NullPointerException();
        }
        gridAdapter.listener = value;
    }

    public final ImageLoader getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(ImageLoader presenter) {
        this.presenter = presenter;
    }

    /**
     * The other constructors delegate here with null attributes and style 0, so gridAdapterLazy is
     * set up whichever constructor is used.
     */
    public GalleryGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridAdapterLazy = LazyKt.lazy(new ImageListPresenterFactory(context));
    }

    public final Lazy gridAdapterLazy;
}
