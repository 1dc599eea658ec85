/*
 * Unchecked exception that carries the MediaKind of the failing engine along with its message.
 */
package app.export.error;

import app.model2.MediaKind;

@SuppressWarnings("WeakerAccess")
public final class EngineException extends RuntimeException {
    public final MediaKind engine;

    public EngineException(MediaKind engine, String message) {
        super(message);
        this.engine = engine;
    }

    public final MediaKind getEngine() {
        return this.engine;
    }
}
