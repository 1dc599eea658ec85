/*
 * Keeps the gallery title in step with the pager: page 0 shows the select-item text and page 1 the
 * select-album text. Scroll callbacks are ignored, and any other page index leaves the title
 * unchanged.
 */
package app.gallery.adapter;

import androidx.viewpager.widget.ViewPager;

import app.R;

import com.gartenex.livemessage.ui.gallery.GalleryView;

public class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    public final GalleryView gallery;

    public GalleryPageChangeListener(GalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        switch (index) {
            case 0:
                GalleryView.getTitleView(gallery).setText(R.string.select_item);
                break;
            case 1:
                GalleryView.getTitleView(gallery).setText(R.string.select_album);
                break;
        }
    }
}
