package gallery.picker;

/**
 * Same logging function as ErrorLogger, used for errors from loading a selected item.
 */
public final class ErrorLogFallback extends h.b.b.h_2 implements h.b.a.b_2 {
    public static final ErrorLogFallback instance = new ErrorLogFallback();

    public ErrorLogFallback() {
        super(1);
    }

    @Override
    public final h.d.d_2 d() {
        return h.b.b.n_2.a(o.a.b_2.class);
    }

    @Override
    public final String c() {
        return "e";
    }

    @Override
    public final String e() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object a(Object value) {
        Throwable throwable = (Throwable)value;
        o.a.b_2.d.b(throwable);
        return h.j_2.a;
    }
}
