package app.export;

import e.b.b_2;
import e.b.d.d_2;

/**
 * Each Long value is ignored; every emission becomes b_2.a with a PlaybackRunnable for this key.
 */
public final class DelayedTaskMapper<T, R> implements d_2 {
    public final ExportController presenter;
    public final String key;

    @Override
    public Object apply(Object o) {
        Long it = (Long) o;
        if (it != null) {
            return b_2.a(new PlaybackRunnable(this));
        }
        h.b.b.i_2.a("it");
        throw null;
    }

    public DelayedTaskMapper(ExportController presenter, String str) {
        this.presenter = presenter;
        this.key = str;
    }
}
