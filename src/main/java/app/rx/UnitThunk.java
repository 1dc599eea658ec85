package app.rx;

import h.b.a.a_2;
import h.b.b.j_2;

public final class UnitThunk extends j_2 implements a_2 {
    public static final UnitThunk INSTANCE = new UnitThunk();

    /**
     * Stateless, so the single INSTANCE can be shared everywhere.
     */
    public UnitThunk() {
        super(0);
    }

    @Override
    public Object a() {
        return h.j_2.a;
    }
}
