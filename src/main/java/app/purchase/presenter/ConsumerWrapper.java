package app.purchase.presenter;

import h.b.b.i_2;

/**
 * Adapts a one-argument function to a consumer. The function's result is not returned.
 */
public final class ConsumerWrapper implements e.b.d.c_2 {
    public final h.b.a.b_2 function;

    public ConsumerWrapper(h.b.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Object invoke = this.function.a(obj);
        i_2.a(invoke, "invoke(...)");
    }
}
