package app.gallery.data;

import app.gallery.ImageListView;

import h.b.b.i_2;

import java.util.ArrayList;

public final class ImagePathConsumer<T> implements e.b.d.c_2 {
    public final ImageLoader presenter;

    @Override
    public void accept(Object t) {
        // The view is fetched before the list is checked, so an attached view and a list are both
        // needed.
        final ArrayList imagePathList = (ArrayList) t;
        ImageListView requireView = this.presenter.requireView();

        i_2.a(imagePathList, "it");
        requireView.showImages(imagePathList);
    }

    public ImagePathConsumer(ImageLoader imageLoader) {
        this.presenter = imageLoader;
    }
}
