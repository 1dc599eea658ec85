/*
 * RecyclerView that lists albums and binds itself to an injected AlbumListLoader. In
 * onFinishInflate it injects dependencies, installs the lazily built adapter and a vertical
 * LinearLayoutManager, and becomes the loader's view. It then subscribes to the repository's album
 * list on the I/O scheduler, with results observed on the main thread. The subscription goes into
 * the loader's disposables, and detaching from the window calls the loader's detach. showAlbums
 * and setListener both forward to the same adapter instance.
 */
package com.gartenex.livemessage.ui.gallery.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rx.RxSchedulers;
import app.di.ViewInjector;
import app.gallery.adapter.AlbumClickListener;
import app.gallery.adapter.AlbumItem;
import app.gallery.adapter.AlbumListAdapter;
import app.gallery.data.AlbumListConsumer;
import app.gallery.data.AlbumListLoader;
import app.gallery.data.ErrorConsumer;
import app.gallery.data.ErrorHandler;
import app.gallery.AlbumListPresenterFactory;
import app.gallery.AlbumListView2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AlbumListView extends RecyclerView implements AlbumListView2 {
    public AlbumListView(Context context) {
        this(context, null, 0);
    }

    /**
     * The first call builds the adapter through the factory passed in the constructor. Kotlin's
     * lazy returns that same instance on every later call.
     */
    private final AlbumListAdapter getListAdapter() {
        return (AlbumListAdapter) this.listAdapterLazy.getValue();
    }

    /**
     * Expected to be filled by ViewInjector.inject. Both onFinishInflate and onDetachedFromWindow
     * dereference it without a null check.
     */
    public AlbumListLoader presenter;
    public AlbumClickListener listener;

    public AlbumListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void showAlbums(List<AlbumItem> items) {
        getListAdapter().submitList(items);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Injection must come before the presenter field is read a few lines below.
        ViewInjector.inject(this);
        this.setAdapter(getListAdapter());
        this.setLayoutManager(new LinearLayoutManager(this.getContext()));
        AlbumListLoader presenter = this.presenter;
        // The view is assigned before the load is subscribed.
        presenter.view = this;
        // Loads the album list and keeps the subscription in the presenter's disposables.
        c.b.b.a.a_2.a(presenter.repository.loadAlbums().subscribeOn(((RxSchedulers) presenter.threadScheduler).io())
                        .observeOn(((RxSchedulers) presenter.threadScheduler).mainThread()),
                new AlbumListConsumer<>(presenter), new ErrorConsumer(ErrorHandler.INSTANCE),
                "repository.albumList\n   \u2026            }, Timber::e)", presenter.disposables);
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
     * The field is assigned before the null check. A null value therefore leaves this.listener
     * null and throws NullPointerException, while the adapter keeps its previous listener.
     */
    public final void setListener(AlbumClickListener value) {
        this.listener = value;
        AlbumListAdapter listAdapter = this.getListAdapter();
        if (value == null) {
            throw new NullPointerException();
        }
        listAdapter.listener = value;
    }

    public final AlbumListLoader getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(AlbumListLoader presenter) {
        this.presenter = presenter;
    }

    /**
     * The other two constructors delegate here with null attributes and style 0. The lazy adapter
     * is therefore set up on every construction path.
     */
    public AlbumListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listAdapterLazy = LazyKt.lazy(new AlbumListPresenterFactory(context));
    }

    public final Lazy listAdapterLazy;
}
