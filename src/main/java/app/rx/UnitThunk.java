/*
 * Singleton Kotlin lambda of arity zero whose invoke only returns Unit.INSTANCE; UnitFunctions
 * exposes it.
 */
package app.rx;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitThunk extends Lambda implements Function0 {
    public static final UnitThunk INSTANCE = new UnitThunk();

    public UnitThunk() {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
