package app.files;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.base.DrawableRes;
import c.f.a.c.DataSource;
import c.f.a.c.b.GlideException;
import c.f.a.g.RequestListener;
import c.f.a.g.a.Target;
import h.b.b.Intrinsics;

public final class PlaceholderListener implements RequestListener {

    @Override
    public boolean a(GlideException e, Object model, Target target, boolean isFirstResource) {
        if (model == null) {
            Intrinsics.a("model");
            throw null;
        }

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
        Bitmap resource1 = (Bitmap) resource;
        if (resource1 == null) {
            Intrinsics.a("resource");
            throw null;
        }

        if (model == null) {
            Intrinsics.a("model");
            throw null;
        }

        if (target == null) {
            Intrinsics.a("target");
            throw null;
        }

        if (dataSource == null) {
            Intrinsics.a("dataSource");
            throw null;
        }

        return false;
    }

    public PlaceholderListener(ImageView imageView) {
        this.imageView = imageView;
    }

    public final ImageView imageView;
}
