package app.gallery.data;

import h.b.b.n_2;

/** Function reference that logs the given throwable. */
public final class ErrorHandler extends h.b.b.h_2 implements h.b.a.b_2 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
        super(1);
    }

    @Override
    public Object a(Object error) {
        // An argument that is not a Throwable fails here with ClassCastException.
        Throwable th = (Throwable) error;
        o.a.b_2.d.b(th);

        return h.j_2.a;
    }



    /**
     * These three methods describe the target: name "e", a class token, and a descriptor taking
     * one Throwable and returning void.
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
