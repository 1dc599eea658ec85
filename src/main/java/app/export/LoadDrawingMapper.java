package app.export;

import app.sample.Sample;

import e.b.b_2;
import e.b.d.d_2;

/**
 * Each emitted Long only triggers the sample load; its value is unused. A null item throws.
 */
public final class LoadDrawingMapper<T, R> implements d_2 {
    public final ExportController presenter;
    public final Sample sample;

    public LoadDrawingMapper(ExportController exportPresenterImpl, Sample drawing) {
        this.presenter = exportPresenterImpl;
        this.sample = drawing;
    }

    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        if (l != null) {
            return b_2.a(new LoadDrawingRunnable(this));
        }
        h.b.b.i_2.a("it");
        throw null;
    }
}
