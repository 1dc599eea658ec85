/*
 * Supplies a no-argument Kotlin function that builds a new GalleryAdapter on each invoke, from the
 * shared ITEM_DIFF_CALLBACK and the captured context.
 */
package app.gallery;

import android.content.Context;

import app.gallery.adapter.GalleryAdapter;

import kotlin.jvm.internal.Lambda;

public final class ImageListPresenterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;


    @Override
    public Object invoke() {
        return new GalleryAdapter(GalleryAdapter.ITEM_DIFF_CALLBACK, $context);
    }

    public ImageListPresenterFactory(Context context) {
        super(0);
        this.$context = context;
    }
}
