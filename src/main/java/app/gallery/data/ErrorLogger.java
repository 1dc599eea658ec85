package app.gallery.data;

import h.b.b.n_2;

/** Function reference that logs the given throwable. */
public final class ErrorLogger extends h.b.b.h_2 implements h.b.a.b_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public Object a(Object error) {
        // Any argument that is not a Throwable throws ClassCastException here.
        Throwable th = (Throwable) error;
        o.a.b_2.d.b(th);

        return h.j_2.a;
    }



    /**
     * Next three methods give the target's name, a class token and its descriptor: one Throwable
     * in, void out.
     */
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
