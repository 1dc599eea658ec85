package app.collection.ui;

import h.b.a.b_2;

public final class FunctionConsumer implements e.b.d.c_2 {
    public final b_2 action;

    public FunctionConsumer(b_2 action) {
        this.action = action;
    }

    /**
     * Passes each value to action; whatever action returns is not kept.
     */
    @Override
    public final void accept(Object value) {
        h.b.b.i_2.a(this.action.a(value), "invoke(...)");
    }
}
