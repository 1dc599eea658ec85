/*
 * Turns each Long item into a Completable that runs BitmapApplier each time it is subscribed,
 * putting the held ImageSource on the controller's drawing pad. A null item fails the Kotlin null
 * check.
 */
package app.export;

import app.model2.ImageSource;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class BitmapMapper<T, R> implements Function {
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
            return Completable.fromAction(new BitmapApplier(this));
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(l, "it");
        throw null;
    }
}
