package app.download;

import e.b.r;

/**
 * Only stores source, startIndex and count given at construction.
 */
public final class ObservableWrapper<T> implements r<T> {
    public final c.j.a.a.b.a.c_2 source;
    public final int startIndex;
    public final int count;

    public ObservableWrapper(c.j.a.a.b.a.c_2 source, int startIndex, int count) {
        this.source = source;
        this.startIndex = startIndex;
        this.count = count;
    }

}
