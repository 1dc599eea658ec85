package app.util;

import drawing.stroke.Stroke;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokePoint;

/**
 * Helpers for strokes the export adds to a drawing.
 */
public final class StrokeUtils {

    /**
     * Point type of a hold point: the renderer skips the brush for it, so the background keeps
     * playing while no line is drawn.
     */
    public static final int TYPE_HOLD = -1;

    /**
     * A stroke of count hold points, replayed after the last real stroke so the export shows the
     * finished drawing for a while.
     */
    public static Stroke createHoldStroke(int count) {
        Stroke stroke = new Stroke(new StrokeColor(), 0);
        for (int i = 0; i < count; i++) {
            stroke.add(StrokePoint.create(TYPE_HOLD, 0f, 0f, 0f, 0f));
        }
        return stroke;
    }

    private StrokeUtils() {
    }
}
