/*
 * Stateless singleton hover listener that forwards every hover event to GalleryView.onHover. It
 * always returns true, marking the event consumed.
 */
package app.gallery.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.gartenex.livemessage.ui.gallery.GalleryView;

public final class GalleryHoverListener implements View.OnHoverListener {
    public static final GalleryHoverListener INSTANCE = new GalleryHoverListener();

    private GalleryHoverListener() {}

    @Override
    public final boolean onHover(View v, MotionEvent event) {
        GalleryView.onHover(v, event);
        return true;
    }
}
