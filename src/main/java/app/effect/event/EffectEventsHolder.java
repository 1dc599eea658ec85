package app.effect.event;

/**
 * Bus event telling the drawing screen that the strokes' effects changed; the renderer is then
 * reset and the pending frame converted again. It carries no data.
 */
public final class EffectEventsHolder {
}
