/*
 * Shared stateless RxJava function mapping each EffectApplyEvent to its data; any other input
 * fails the cast.
 */
package app.export;

import app.effect.event.EffectApplyEvent;
import io.reactivex.functions.Function;

public final class ExportItemMapper implements Function {
    public static final ExportItemMapper INSTANCE = new ExportItemMapper();

    private ExportItemMapper() {
    }

    @Override
    public final Object apply(Object it) {
        return ((EffectApplyEvent) it).data;
    }
}
