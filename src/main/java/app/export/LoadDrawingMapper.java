/*
 * Turns each Long item into a Completable that runs LoadDrawingRunnable each time it is
 * subscribed, loading the held Sample into the pad and scheduling its export action. A null item
 * fails the Kotlin null check.
 */
package app.export;

import app.sample.Sample;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class LoadDrawingMapper<T, R> implements Function {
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
            return Completable.fromAction(new LoadDrawingRunnable(this));
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(l, "it");
        throw null;
    }
}
