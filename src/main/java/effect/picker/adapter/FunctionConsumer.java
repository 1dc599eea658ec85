package effect.picker.adapter;

public final class FunctionConsumer implements e.b.d.c_2 {
  public final h.b.a.b_2 function;

  public FunctionConsumer(h.b.a.b_2 function) {
    super();
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // The function's result is dropped; only its side effect matters.
    this.function.a(value);
  }
}
