package app.startup;

/**
 * Passes each item to action and discards the returned value.
 */
public final class ConsumerWrapper implements e.b.d.c_2 {
    public final h.b.a.b_2 action;

    public ConsumerWrapper(h.b.a.b_2 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object it) {
        Object invoke = action.a(it);
        h.b.b.i_2.a(invoke, "invoke(...)");
    }
}
