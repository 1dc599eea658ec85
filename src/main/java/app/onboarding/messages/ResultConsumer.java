package app.onboarding.messages;

import h.b.b.i_2;

public final class ResultConsumer implements e.b.d.c_2 {
    /**
     * Calls the wrapped function with each value and discards its result.
     */
    public ResultConsumer(h.b.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        i_2.a(this.function.a(value), "invoke(...)");
    }

    public final h.b.a.b_2 function;
}
