package app.onboarding.messages;

import h.b.b.n_2;
import h.j_2;

/**
 * Error logger
 */
public final class ErrorReporter extends h.b.b.h_2 implements h.b.a.b_2 {
    /**
     * Same behaviour as ErrorLogger. a passes each throwable to o.a.b_2.d.b and returns j_2.a.
     */
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public Object a(Object argument) {
        Throwable error = (Throwable) argument;
        o.a.b_2.d.b(error);
        return j_2.a;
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

    public ErrorReporter() {
        super(1);
    }
}
