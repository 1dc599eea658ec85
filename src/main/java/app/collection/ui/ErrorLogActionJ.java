package app.collection.ui;

import h.b.a.b_2;

/**
 * Holds no state, so the shared INSTANCE is enough.
 */
public final class ErrorLogActionJ extends h.b.b.h_2 implements b_2 {
    public static final ErrorLogActionJ INSTANCE = new ErrorLogActionJ();

    public ErrorLogActionJ() {
        super(1);
    }

    @Override
    public final String c() {
        return "e";
    }

    @Override
    public final h.d.d_2 d() {
        return h.b.b.n_2.a(o.a.b_2.class);
    }

    /**
     * JVM descriptor: one Throwable parameter and a void return, for the name returned by c().
     */
    @Override
    public final String e() {
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * A non-Throwable argument fails the cast with ClassCastException.
     */
    @Override
    public Object a(Object arg) {
        Throwable th = (Throwable) arg;
        o.a.b_2.d.b(th);
        return h.j_2.a;
    }
}
