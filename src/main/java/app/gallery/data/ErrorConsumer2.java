package app.gallery.data;

import h.b.b.i_2;

public final class ErrorConsumer2 implements e.b.d.c_2 {
    public final h.b.a.b_2 function;

    public ErrorConsumer2(h.b.a.b_2 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object it) {
        // Passes each item to the function given at construction.
        i_2.a(this.function.a(it), "invoke(...)");
    }
}
