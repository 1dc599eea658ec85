/*
 * Hands out one shared Kotlin no-argument function that returns Unit, for callers that need a
 * do-nothing callback. The placeholder field is always null.
 */
package app.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctions {

    public static final UnitFunctions placeholder = null;

    public static final Function0<Unit> unitFunction;

    public static final Function0<Unit> getUnitFunction() {
        return unitFunction;
    }

    static {
        unitFunction = UnitThunk.INSTANCE;
    }

}
