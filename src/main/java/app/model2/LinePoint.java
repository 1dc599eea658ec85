/*
 * A value object for one point of a drawn line: its position, thickness and color. Equality, hash
 * and text form all use all three fields.
 */
package app.model2;

import app.render.geometry.Vector3;

import kotlin.jvm.internal.Intrinsics;

public final class LinePoint {
    public final Vector3 pos;
    public final float thickness;
    public final int color;

    public LinePoint(Vector3 pos, float thickness, int color) {
        if(pos == null) Intrinsics.checkParameterIsNotNull(pos, "pos");
        this.pos = pos;
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LinePoint) {
                LinePoint other = (LinePoint) o;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                // matching floatToIntBits in hashCode so that equal points hash alike.
                if (Intrinsics.areEqual(this.pos, other.pos) && Float.compare(this.thickness, other.thickness) == 0 && this.color == other.color) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Vector3 pos = this.pos;
        int result = (pos != null ? pos.hashCode() : 0) * 31;
        // The usual 31-multiplier combination: (hash(pos) * 31 + bits(thickness)) * 31 + color.
        return ((result + Float.floatToIntBits(this.thickness)) * 31 + this.color);
    }

    @Override
    public String toString() {
        return "LinePoint(pos=" + this.pos + ", thickness=" + this.thickness + ", color=" + this.color + ")";
    }
}
