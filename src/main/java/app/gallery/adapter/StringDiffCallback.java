/*
 * DiffUtil item callback for lists of path strings. Both identity and content use plain string
 * equality, so a changed path counts as a removal plus an insertion rather than an update. A null
 * old or new item throws.
 */
package app.gallery.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StringDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(str, "oldItem");
            throw null;
        } else if (str2 != null) {
            // DiffUtil calls this only after areItemsTheSame returned true, so for these strings
            // it returns true whenever it runs.
            return Intrinsics.areEqual((Object) str, (Object) str2);
        } else {
            Intrinsics.checkParameterIsNotNull(str2, "newItem");
            throw null;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(str, "oldItem");
            throw null;
        } else if (str2 != null) {
            return Intrinsics.areEqual((Object) str, (Object) str2);
        } else {
            Intrinsics.checkParameterIsNotNull(str2, "newItem");
            throw null;
        }
    }
}
