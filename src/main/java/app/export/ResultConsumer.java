package app.export;

import e.b.d.c_2;

import h.b.a.b_2;

/**
 * Forwards each value to the callback and ignores what it returns.
 */
public final class ResultConsumer implements c_2 {
    public final b_2 callback;

    public ResultConsumer(b_2 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object t) {
        Object invoke = this.callback.a(t);
        h.b.b.i_2.a(invoke, "invoke(...)");
    }
}
