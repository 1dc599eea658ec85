/*
 * Rx consumer that casts each emission to ArrayList, which matches the output of
 * CursorToPathsMapper. It rejects a null list and hands the rest to the ImageListView attached to
 * the given ImageLoader.
 */
package app.gallery.data;

import app.gallery.ImageListView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImagePathConsumer<T> implements io.reactivex.functions.Consumer {
    public final ImageLoader presenter;

    @Override
    public void accept(Object t) {
        final ArrayList imagePathList = (ArrayList) t;
        ImageListView requireView = this.presenter.requireView();

        Intrinsics.checkExpressionValueIsNotNull(imagePathList, "it");
        requireView.showImages(imagePathList);
    }

    public ImagePathConsumer(ImageLoader imageLoader) {
        this.presenter = imageLoader;
    }
}
