/*
 * Marker type for DrawingPad.adapter, which the pad casts to BitmapCallback before use.
 */
package app.drawing.pad;

public interface PadStateHolder {}
