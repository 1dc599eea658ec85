package app.res;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class ViewIds {
    public static final int gallery_scene_album = R.id.gallery_scene_album;
    public static final int gallery_scene_album_item = R.id.gallery_scene_album_item;
    public static final int gallery_scene_picture = R.id.gallery_scene_picture;
    public static final int gallery_title = R.id.gallery_title;
    public static final int ivBack = R.id.ivBack;
    public static final int tab_layout = R.id.tab_layout;
    public static final int viewpager = R.id.viewpager;
}
