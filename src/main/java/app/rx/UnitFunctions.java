package app.rx;

import h.b.a.a_2;
import h.j_2;

public final class UnitFunctions {

    public static final UnitFunctions placeholder = null;

    /**
     * Always UnitThunk.INSTANCE, assigned once by the static initializer.
     */
    public static final a_2<j_2> unitFunction;

    public static final a_2<j_2> getUnitFunction() {
        return unitFunction;
    }

    static {
        unitFunction = UnitThunk.INSTANCE;
    }

}
