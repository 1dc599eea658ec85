/*
 * DiffUtil item callback for AlbumItem lists. Two entries are the same item when their bucket ids
 * match, and have the same contents when AlbumItem.equals finds every field equal. A null old or
 * new item throws.
 */
package app.gallery.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        AlbumItem albumItem = (AlbumItem) obj;
        AlbumItem albumItem2 = (AlbumItem) obj2;
        if (albumItem == null) {
            Intrinsics.checkParameterIsNotNull(albumItem, "oldItem");
            throw null;
        } else if (albumItem2 != null) {
            // Full equality covers count, path, name and id, so a count change from 12 to 13 makes
            // the row rebind.
            return Intrinsics.areEqual(albumItem, albumItem2);
        } else {
            Intrinsics.checkParameterIsNotNull(albumItem2, "newItem");
            throw null;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        AlbumItem albumItem = (AlbumItem) obj;
        AlbumItem albumItem2 = (AlbumItem) obj2;
        if (albumItem == null) {
            Intrinsics.checkParameterIsNotNull(albumItem, "oldItem");
            throw null;
        } else if (albumItem2 != null) {
            // Identity is the bucket id alone, so a renamed bucket keeps its row instead of being
            // removed and reinserted.
            return Intrinsics.areEqual((Object) albumItem.bucketId, (Object) albumItem2.bucketId);
        } else {
            Intrinsics.checkParameterIsNotNull(albumItem2, "newItem");
            throw null;
        }
    }
}
