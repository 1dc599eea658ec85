/*
 * Maps each emitted Long to a Completable that, when subscribed, loads the image file named by key
 * into the presenter's drawing view.
 */
package app.export;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class DelayedTaskMapper<T, R> implements Function {
    public final ExportController presenter;
    public final String key;

    @Override
    public Object apply(Object o) {
        Long it = (Long) o;
        // The Long's value is never read; only a null input fails.
        if (it != null) {
            return Completable.fromAction(new PlaybackRunnable(this));
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }

    public DelayedTaskMapper(ExportController presenter, String str) {
        this.presenter = presenter;
        this.key = str;
    }
}
