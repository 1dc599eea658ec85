package app.restore.model;

import h.b.b.n_2;

/**
 * One-argument function that logs each throwable it receives and returns the shared unit value.
 * The last three overrides report the target method's name, owner class and JVM signature.
 */
public final class TimberErrorHandler extends h.b.b.h_2 implements h.b.a.b_2 {
    public static final TimberErrorHandler INSTANCE = new TimberErrorHandler();

    public TimberErrorHandler() {
        super(1);
    }

    @Override
    public Object a(Object o1) {
        Throwable th = (Throwable) o1;
        o.a.b_2.d.b(th);
        return h.j_2.a;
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
}
