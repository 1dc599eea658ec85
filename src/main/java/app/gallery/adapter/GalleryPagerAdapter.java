/*
 * PagerAdapter for a two-page gallery whose pages, a picture grid and an album list, already exist
 * in the container and are looked up by id rather than created. The page count and titles come
 * from paths, which starts empty. The pager therefore shows no pages until paths is replaced and
 * refresh is called.
 */
package app.gallery.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.R;

import androidx.viewpager.widget.PagerAdapter;

import com.gartenex.livemessage.ui.gallery.view.AlbumListView;
import com.gartenex.livemessage.ui.gallery.view.GalleryGridView;

import java.util.Collections;
import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {

    public List<String> paths = Collections.emptyList();
    public AlbumClickListener listener;

    public GalleryPagerAdapter() {
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    /**
     * The tab titles are the page titles, in page order.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return paths.get(position);
    }

    /**
     * Tells the pager and its tabs that the titles changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object currentViewHolder) {
        return view == currentViewHolder;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Both views are looked up on every call. The view for position 0 or 1 gets the shared
        // listener and is returned as the page key, which isViewFromObject compares by reference.
        GalleryGridView gridView = (GalleryGridView) container.findViewById(R.id.gallery_scene_picture);
        AlbumListView albumListView = (AlbumListView) container.findViewById(R.id.gallery_scene_album);
        switch (position) {
            case 0:
                gridView.setListener(listener);
                return gridView;
            case 1:
                albumListView.setListener(listener);
                return albumListView;
            default:
                return null;
        }
    }
}
