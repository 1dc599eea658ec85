package gallery.picker;

import b.s.a.t;

/**
 * A path is both the item's identity and its content, so both checks are plain string equality.
 * Null items are rejected.
 */
public final class GalleryDiffCallback extends t.c_2 {
	@Override
	public boolean a(Object oldItem, Object newItem) {
		oldItem = (String)oldItem;
		newItem = (String)newItem;
		if(oldItem == null) {
			h.b.b.i_2.a("oldItem");
			throw null;
		}
		else {
			if(newItem == null) {
				h.b.b.i_2.a("newItem");
				throw null;
			}
			
			return h.b.b.i_2.a(oldItem, newItem);
		}
	}
	
	@Override
	public boolean b(Object oldItem, Object newItem) {
		oldItem = (String)oldItem;
		newItem = (String)newItem;
		if(oldItem == null) {
			h.b.b.i_2.a("oldItem");
			throw null;
		}
		else {
			if(newItem == null) {
				h.b.b.i_2.a("newItem");
				throw null;
			}
			
			return h.b.b.i_2.a(oldItem, newItem);
		}
	}
}
