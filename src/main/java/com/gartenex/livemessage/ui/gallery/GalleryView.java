/*
 * Frame layout for a gallery picker. It has a back button, a title, and a tab bar bound to a pager
 * with Pictures and Albums pages, plus a grid of one album's images. initViews must run after the
 * children exist and before setupTabs, applyTheme or setGalleryListViewListener, because those
 * read the fields it sets. loadAlbumPictures swaps the tab bar and pager for the album grid. It
 * then starts an asynchronous MediaStore query through a MediaQueryHandler that is given this
 * view. Public static accessors expose the title, listener, adapter and grid list to other
 * classes.
 */
package com.gartenex.livemessage.ui.gallery;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.paging.GridSpacingItemDecoration;
import ui.palette.ColorSource;
import app.res.Dimens;
import app.export.encode.Ids;
import app.res.ViewIds;
import app.gallery.adapter.AlbumClickListener;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.adapter.GalleryHoverListener;
import app.gallery.adapter.GalleryPageChangeListener;
import app.gallery.adapter.GalleryPagerAdapter;
import app.gallery.adapter.MediaQueryHandler;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

public class GalleryView extends FrameLayout {

    /**
     * Replaced with a new handler on each call to loadAlbumPictures.
     */
    public AsyncQueryHandler queryHandler;

    public ImageView backButton;
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public GalleryPagerAdapter pagerAdapter;

    public RecyclerView pictureList;
    public RecyclerView albumList;
    public RecyclerView albumItemList;

    public GalleryAdapter adapter;
    public AlbumClickListener listener;
    /**
     * Built with this view when the field is initialised, but attached to the pager only in
     * initViews.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new GalleryPageChangeListener(this);

    /**
     * Each constructor installs the shared GalleryHoverListener instance.
     */
    public GalleryView(Context context) {
        super(context);
        setOnHoverListener(GalleryHoverListener.INSTANCE);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHoverListener(GalleryHoverListener.INSTANCE);
    }
    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnHoverListener(GalleryHoverListener.INSTANCE);
    }

    /**
     * The findViewById lookups return null until the children are inflated, so this must run after
     * inflation.
     */
    public void initViews() {
        backButton = findViewById(ViewIds.ivBack);
        titleView = findViewById(ViewIds.gallery_title);
        tabLayout = findViewById(ViewIds.tab_layout);
        viewPager = findViewById(ViewIds.viewpager);

        pictureList = findViewById(ViewIds.gallery_scene_picture);
        albumList = findViewById(ViewIds.gallery_scene_album);
        albumItemList = findViewById(ViewIds.gallery_scene_album_item);

        // The same span count feeds both the spacing decoration and the GridLayoutManager, so the
        // spacing lines up with the real column count.
        int spanCount = GalleryAdapter.getSpanCount(getContext());
        int spacing = getContext().getResources().getDimensionPixelSize(Dimens.gallery_list_item_margin);
        albumItemList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));

        adapter = new GalleryAdapter(GalleryAdapter.ITEM_DIFF_CALLBACK, getContext());
        albumItemList.setAdapter(adapter);
        albumItemList.setLayoutManager(new GridLayoutManager(getContext(), GalleryAdapter.getSpanCount(getContext())));

        pagerAdapter = new GalleryPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // In right-to-left layouts, rotating 180 degrees about the Y axis mirrors the back button,
        // the pager and the picture and album lists horizontally. The album item grid is left
        // unrotated.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            backButton.setRotationY(180);
            viewPager.setRotationY(180);
            pictureList.setRotationY(180);
            albumList.setRotationY(180);
        }

        viewPager.addOnPageChangeListener(pageChangeListener);

        int marginSide = getContext().getResources().getDimensionPixelSize(Dimens.gallery_margin_side);
        int marginTop = getContext().getResources().getDimensionPixelSize(Dimens.gallery_margin_top);
        int marginBottom = getContext().getResources().getDimensionPixelSize(Dimens.gallery_margin_bottom);
        int viewPagerMarginTop = getContext().getResources().getDimensionPixelSize(Dimens.gallery_view_pager_margin_top);
        // The cast needs tabLayout's parent to be a LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        // The tab bar gets side and top margins and no bottom margin.
        params.setMargins(marginSide, marginTop, marginSide, 0);
        tabLayout.setLayoutParams(params);

        pictureList.setPadding(marginSide, viewPagerMarginTop, marginSide, marginBottom);
        albumList.setPadding(marginSide, viewPagerMarginTop, marginSide, marginBottom);
        // The album item grid gets the side and bottom padding but no top padding.
        albumItemList.setPadding(marginSide, 0, marginSide, marginBottom);
    }

    /**
     * Page titles are set in order, pictures then albums, and refresh lets the pager adapter pick
     * them up. pagerAdapter must already exist from initViews.
     */
    public void setupTabs() {
        pagerAdapter.paths = Arrays.asList(getResources().getString(Ids.pictures),
                getResources().getString(Ids.albums));
        pagerAdapter.refresh();
    }

    /**
     * The background comes from the colour source's image, while the foreground colours below are
     * fixed.
     */
    public void applyTheme(ColorSource colorSource) {
        setBackground(colorSource.getImage());

        // 0xFFFAFAFA for icon, title and indicator; unselected tab text uses 0x80FAFAFA.
        backButton.setColorFilter(-328966);
        titleView.setTextColor(-328966);
        // TabLayout takes the unselected text colour first, then the selected one.
        tabLayout.setTabTextColors(-2131035398, -328966);
        tabLayout.setSelectedTabIndicatorColor(-328966);
    }

    /**
     * The listener is kept here for getListener and also handed to the pager adapter. This needs
     * initViews to have created pagerAdapter.
     */
    public void setGalleryListViewListener(AlbumClickListener listener) {
        this.listener = listener;
        pagerAdapter.listener = this.listener;
    }

    /**
     * Hides the tab bar and pager and shows the album item grid with the "select item" title. It
     * then starts a new query; this does not return the results.
     */
    public void loadAlbumPictures(String albumId) {
        titleView.setText(Ids.select_item);
        tabLayout.setVisibility(GONE);
        viewPager.setVisibility(GONE);
        albumItemList.setVisibility(VISIBLE);

        queryHandler = new MediaQueryHandler(this, getContext().getContentResolver());

        // JPEG and PNG images of the given album, newest first.
        queryHandler.startQuery(-1, null, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
               "bucket_id=? AND (mime_type='image/jpeg' OR mime_type='image/png')",
               new String[]{String.valueOf(albumId)}, "datetaken DESC");
    }

    /**
     * Returns true for every hover event, which reports the event as consumed.
     */
    public static boolean onHover(View v, MotionEvent event) {
        return true;
    }

    public static TextView getTitleView(GalleryView view) {
        return view.titleView;
    }

    public static AlbumClickListener getListener(GalleryView view) {
        return view.listener;
    }

    public static GalleryAdapter getAdapter(GalleryView view) {
        return view.adapter;
    }

    public static RecyclerView getAlbumItemList(GalleryView view) {
        return view.albumItemList;
    }

}
