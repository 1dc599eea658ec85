/*
 * Click handler that ignores which view was clicked and asks the held GalleryFragment to push
 * itself through pushSelf.
 */
package app.gallery;

import android.view.View;

public final class GuideClickListener implements View.OnClickListener {
    public final GalleryFragment view;

    public GuideClickListener(GalleryFragment galleryFragment) {
        this.view = galleryFragment;
    }

    @Override
    public final void onClick(View it) {
        this.view.pushSelf();
    }
}
