package app.files;

import android.widget.ImageView;

import app.base.DrawableRes;
import c.f.a.c.DataSource;
import c.f.a.c.b.GlideException;
import c.f.a.c.d.e.GifDrawable;
import c.f.a.g.RequestListener;
import c.f.a.g.a.Target;
import h.b.b.Intrinsics;

public final class GlideErrorListener implements RequestListener {
    @Override
    public boolean a(GlideException e, Object o, Target target, boolean isFirstResource) {
        if (target == null) {
            Intrinsics.a("target");
            throw null;
        }

        this.imageView.setScaleType(ImageView.ScaleType.CENTER);
        this.imageView.setImageResource(DrawableRes.live_drawing_ic_collection_error);
        this.imageView.setBackgroundResource(DrawableRes.shape_collection_list_item_background_rectangle_error);
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        GifDrawable gifDrawable = (GifDrawable) resource;
        return false;
    }

    public GlideErrorListener(ImageView imageView) {
        this.imageView = imageView;
    }

    public final ImageView imageView;
}
