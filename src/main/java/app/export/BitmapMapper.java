package app.export;

import app.model2.ImageSource;

import e.b.b_2;
import e.b.d.d_2;

/**
 * Each emitted Long only triggers the work; its value is unused. A null item throws.
 */
public final class BitmapMapper<T, R> implements d_2 {
    public final ExportController presenter;
    public final ImageSource source;

    public BitmapMapper(ExportController exportPresenterImpl, ImageSource wrapper) {
        this.presenter = exportPresenterImpl;
        this.source = wrapper;
    }

    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        if (l != null) {
            return b_2.a(new BitmapApplier(this));
        }
        h.b.b.i_2.a("it");
        throw null;
    }
}
