package app.export;

import app.effect.event.EffectApplyEvent;
import e.b.d.d_2;

/**
 * Extracts the data field; non-EffectApplyEvent items throw ClassCastException.
 */
public final class ExportItemMapper implements d_2 {
    public static final ExportItemMapper INSTANCE = new ExportItemMapper();

    private ExportItemMapper() {
    }

    @Override
    public final Object apply(Object it) {
        return ((EffectApplyEvent) it).data;
    }
}
