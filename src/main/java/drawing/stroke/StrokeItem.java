/*
 * Marker interface with no members, implemented by Stroke, StrokeColor and StrokePoint.
 */
package drawing.stroke;

public interface StrokeItem {
}
