package app.gallery.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.MediaImageLoader;

import b.s.a.D;
import b.s.a.t.c_2;

import h.b.b.i_2;

/**
 * Album list adapter. A listener must be set before any row is bound, or binding throws
 * NullPointerException.
 */
public final class AlbumListAdapter extends D {
    public AlbumClickListener listener;
    public final MediaImageLoader imageLoader;
    /**
     * The callback keeps no state, so one instance serves every adapter.
     */
    public static final c_2<AlbumItem> DIFF_CALLBACK = new AlbumDiffCallback();

    @Override
    public final void b(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        if (albumViewHolder != null) {
            AlbumClickListener albumClickListener = this.listener;
            if (albumClickListener != null) {
                albumViewHolder.listener = albumClickListener;
                Object itemObject = c_4.a().get(i);
                i_2.a(itemObject, "getItem(position)");
                AlbumItem albumItem = (AlbumItem) itemObject;
                albumViewHolder.item = albumItem;
                MediaImageLoader mediaImageLoader = albumViewHolder.imageLoader;
                String str = albumViewHolder.item.path;
                ImageView imageView = albumViewHolder.thumbnail;
                i_2.a(imageView, "albumThumbnail");
                // The cover is drawn with the holder's corner radius, read from resources when the
                // holder was created.
                mediaImageLoader.loadInto(str, imageView, albumViewHolder.cornerRadius, false);
                TextView textView = albumViewHolder.titleView;
                i_2.a(textView, "albumTitle");
                textView.setText(albumItem.bucketName);
                TextView textView2 = albumViewHolder.countView;
                i_2.a(textView2, "albumCount");
                textView2.setText(albumItem.count);
                return;
            }
            i_2.b("mListener");
            throw null;
        }
        i_2.a("holder");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder b(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return AlbumViewHolder.create(viewGroup, this.imageLoader);
        }
        i_2.a("parent");
        throw null;
    }

    /**
     * The callback reaches super before its null check. One MediaImageLoader is shared by every
     * holder this adapter creates.
     */
    public AlbumListAdapter(c_2<AlbumItem> itemCallback, Context context) {
        super(itemCallback);
        if (itemCallback == null) {
            i_2.a("diffCallback");
            throw null;
        } else if (context != null) {
            this.imageLoader = new MediaImageLoader(context);
        } else {
            i_2.a("context");
            throw null;
        }
    }
}
