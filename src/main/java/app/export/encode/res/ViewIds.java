/*
 * Thirteen view-id constants, each equal to the id of the same name in the app's generated R
 * class. Code in this package reads them from here. The class holds no logic, and ivBack also
 * appears in another package's holder with the same R value.
 */
package app.export.encode.res;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class ViewIds {
    public static final int collection_list = R.id.collection_list;
    public static final int collection_title = R.id.collection_title;
    public static final int delete_button = R.id.delete_button;
    public static final int edit_button = R.id.edit_button;
    public static final int ivBack = R.id.ivBack;
    public static final int multi_select_option_layout = R.id.multi_select_option_layout;
    public static final int select_all_button = R.id.select_all_button;
    public static final int select_all_image = R.id.select_all_image;
    public static final int select_all_layout = R.id.select_all_layout;
    public static final int select_all_text = R.id.select_all_text;
    public static final int select_item_count = R.id.select_item_count;
    public static final int send_button = R.id.send_button;
    public static final int share_button = R.id.share_button;
}
