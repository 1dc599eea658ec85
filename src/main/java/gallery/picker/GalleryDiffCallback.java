/*
 * Diff rules for path strings. Both checks compare the old and new paths for equality, so a row is
 * the same item exactly when its path is unchanged, and a matching item never reports changed
 * contents. Null paths throw from the Kotlin null checks, and non-String items fail the casts.
 */
package gallery.picker;

import androidx.recyclerview.widget.DiffUtil;

public final class GalleryDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public boolean areContentsTheSame(Object oldItem, Object newItem) {
		oldItem = (String)oldItem;
		newItem = (String)newItem;
		if(oldItem == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
			throw null;
		}
		else {
			if(newItem == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newItem, "newItem");
				throw null;
			}
			
			return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
		}
	}
	
	@Override
	public boolean areItemsTheSame(Object oldItem, Object newItem) {
		oldItem = (String)oldItem;
		newItem = (String)newItem;
		if(oldItem == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
			throw null;
		}
		else {
			if(newItem == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newItem, "newItem");
				throw null;
			}
			
			return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
		}
	}
}
