package app.purchase.presenter;

import h.b.b.n_2;

// Function reference to the logger's error method, used as an error callback.
public final class ErrorLogger extends h.b.b.h_2 implements h.b.a.b_2 {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public Object a(Object object) {
        Throwable th = (Throwable) object;
        o.a.b_2.d.b(th);
        return h.j_2.a;
    }

    /**
     * These three members describe the referenced method: name "e", owner o.a.b_2, and a
     * descriptor taking Throwable and returning void.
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
