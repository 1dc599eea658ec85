package effect.picker.adapter;

import h.b.b.n_2;

public final class ErrorLogger extends h.b.b.h_2 implements h.b.a.b_2 {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  public ErrorLogger() {
    super(1);
  }

  // logs the throwable
  @Override
  public Object a(Object value) {
    // The argument must be a Throwable; anything else fails the cast.
    Throwable error = (Throwable)value;
    o.a.b_2.d.b(error);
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
