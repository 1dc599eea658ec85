package app.export;

import e.b.d.a_2;

/**
 * Calls the wrapped block when run and discards its result.
 */
public final class BlockInvoker implements a_2 {
    public final h.b.a.a_2 block;

    public BlockInvoker(h.b.a.a_2 function0) {
        this.block = function0;
    }

    @Override
    public final void run() {
        Object invoke = this.block.a();
        h.b.b.i_2.a(invoke, "invoke(...)");
    }
}
