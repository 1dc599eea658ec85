/*
 * Lists three media kinds; the constructor does nothing.
 */
package app.model2;

public enum MediaKind {
    QUARAM,
    BURSTLINKER,
    MP4;

    MediaKind() {
    }
}
