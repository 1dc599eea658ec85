package app.gallery;

import android.content.Context;

import app.gallery.adapter.AlbumListAdapter;

import h.b.b.j_2;

public final class AlbumListPresenterFactory extends j_2 implements h.b.a.a_2 {
    public final Context $context;

    @Override
    public Object a() {
        return new AlbumListAdapter(AlbumListAdapter.DIFF_CALLBACK,this.$context);
    }

    public AlbumListPresenterFactory(Context context) {
        super(0);
        this.$context = context;
    }
}
