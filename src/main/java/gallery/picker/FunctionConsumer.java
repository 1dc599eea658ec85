package gallery.picker;

/**
 * Adapts a one-argument function to a consumer. A null result fails the assertion.
 */
public final class FunctionConsumer implements e.b.d.c_2 {
	
	public final h.b.a.b_2 function;
	
	@Override
	public final void accept(Object it) {
		h.b.b.i_2.a(this.function.a(it), "invoke(...)");
	}
	
	public FunctionConsumer(h.b.a.b_2 function) {
		this.function = function;
	}
}
