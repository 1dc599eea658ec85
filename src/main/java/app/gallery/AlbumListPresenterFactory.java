/*
 * Supplies a no-argument Kotlin function that builds a fresh AlbumListAdapter on each invoke,
 * using the shared DIFF_CALLBACK and the context captured at construction.
 */
package app.gallery;

import android.content.Context;

import app.gallery.adapter.AlbumListAdapter;

import kotlin.jvm.internal.Lambda;

public final class AlbumListPresenterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;

    @Override
    public Object invoke() {
        return new AlbumListAdapter(AlbumListAdapter.DIFF_CALLBACK,this.$context);
    }

    public AlbumListPresenterFactory(Context context) {
        super(0);
        this.$context = context;
    }
}
