package app.startup;

import h.b.b.n_2;

/**
 * Wraps o.a.b_2.e(Throwable); c, d and e return that method's name, owner class and JVM signature.
 */
public final class ThrowableLogFunction extends h.b.b.h_2 implements h.b.a.b_2 {
    public static final ThrowableLogFunction INSTANCE = new ThrowableLogFunction();

    public ThrowableLogFunction() {
        super(1);
    }

    @Override
    public final String c() {
        return "e";
    }

    @Override
    public final h.d.d_2 d() {
        return n_2.a(o.a.b_2.class);
    }

    @Override
    public final String e() {
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * Always returns h.j_2.a after logging.
     */
    @Override
    public Object a(Object arg) {
        Throwable p1 = (Throwable) arg;
        o.a.b_2.d.b(p1);
        return h.j_2.a;
    }
}
