package app.res;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the dimen resource ids that this package's code reads, from the generated R.
 */
public final class Dimens {
    public static final int gallery_list_item_margin = R.dimen.gallery_list_item_margin;
    public static final int gallery_margin_bottom = R.dimen.gallery_margin_bottom;
    public static final int gallery_margin_side = R.dimen.gallery_margin_side;
    public static final int gallery_margin_top = R.dimen.gallery_margin_top;
    public static final int gallery_view_pager_margin_top = R.dimen.gallery_view_pager_margin_top;
}
