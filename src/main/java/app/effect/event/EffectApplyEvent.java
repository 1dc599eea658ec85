package app.effect.event;

import app.customize.CustomizeData;

import java.io.Serializable;

/**
 * Published on the EventBus when the customize panel applies its settings; data is what the
 * renderer's effect receives.
 */
public final class EffectApplyEvent implements Serializable {
    public final CustomizeData data;

    public EffectApplyEvent(CustomizeData data) {
        this.data = data;
    }
}
