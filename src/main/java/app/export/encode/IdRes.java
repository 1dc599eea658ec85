package app.export.encode;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class IdRes {
    public static final int clParent = R.id.clParent;
    public static final int flTouchPrevent = R.id.flTouchPrevent;
    public static final int item_gallery_collection = R.id.item_gallery_collection;
    public static final int ivBack = R.id.ivBack;
    public static final int rvStickers = R.id.rvStickers;
}
