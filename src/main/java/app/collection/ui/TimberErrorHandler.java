package app.collection.ui;

import h.b.a.b_2;

/**
 * Logs an error passed in from an Rx chain and returns h.j_2.a.
 */
public final class TimberErrorHandler extends h.b.b.h_2 implements b_2 {
    public static final TimberErrorHandler instance = new TimberErrorHandler();

    public TimberErrorHandler() {
        super(1);
    }

    @Override
    public Object a(Object throwable) {
        o.a.b_2.d.b((Throwable) throwable);

        return h.j_2.a;
    }

    /**
     * Report the method name "e" and a JVM descriptor for a void method taking a single Throwable.
     */
    @Override
    public final String c() {
        return "e";
    }

    @Override
    public final h.d.d_2 d() {
        return h.b.b.n_2.a(o.a.b_2.class);
    }

    @Override
    public final String e() {
        return "e(Ljava/lang/Throwable;)V";
    }
}
