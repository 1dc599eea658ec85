package app.gallery.adapter;

import b.s.a.t.c_2;

import h.b.b.i_2;

/**
 * Both arguments are cast to AlbumItem and must be non-null, or NullPointerException follows. b
 * compares only bucketId, so an album whose count or cover changes stays the same item. a compares
 * the whole items.
 */
public final class AlbumDiffCallback extends c_2 {
    @Override
    public final boolean a(Object obj, Object obj2) {
        AlbumItem albumItem = (AlbumItem) obj;
        AlbumItem albumItem2 = (AlbumItem) obj2;
        if (albumItem == null) {
            i_2.a("oldItem");
            throw null;
        } else if (albumItem2 != null) {
            return i_2.a(albumItem, albumItem2);
        } else {
            i_2.a("newItem");
            throw null;
        }
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        AlbumItem albumItem = (AlbumItem) obj;
        AlbumItem albumItem2 = (AlbumItem) obj2;
        if (albumItem == null) {
            i_2.a("oldItem");
            throw null;
        } else if (albumItem2 != null) {
            return i_2.a((Object) albumItem.bucketId, (Object) albumItem2.bucketId);
        } else {
            i_2.a("newItem");
            throw null;
        }
    }
}
