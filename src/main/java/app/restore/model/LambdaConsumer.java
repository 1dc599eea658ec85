package app.restore.model;

import h.b.b.i_2;

/**
 * Adapts a one-argument function to a consumer and discards the function's return value.
 */
public final class LambdaConsumer implements e.b.d.c_2 {
    public final h.b.a.b_2 function;

    public LambdaConsumer(h.b.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        i_2.a(this.function.a(o), "invoke(...)");
    }
}
