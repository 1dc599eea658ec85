package app.gallery;

import android.content.Context;

import app.gallery.adapter.GalleryAdapter;

import h.b.b.j_2;

public final class ImageListPresenterFactory extends j_2 implements h.b.a.a_2 {
    public final Context $context;


    @Override
    public Object a() {
        return new GalleryAdapter(GalleryAdapter.ITEM_DIFF_CALLBACK, $context);
    }

    public ImageListPresenterFactory(Context context) {
        super(0);
        this.$context = context;
    }
}
