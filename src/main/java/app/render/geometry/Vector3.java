/*
 * Mutable three-float vector whose arithmetic returns new instances and leaves both operands
 * unchanged; its distance and midpoint work in the xy plane only.
 */
package app.render.geometry;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3(float val_x, float val_y, float val_z) {
        x = val_x;
        y = val_y;
        z = val_z;
    }

    public Vector3 scale(float s) {
        return new Vector3(x * s, y * s, z * s);
    }

    public Vector3 add(Vector3 v) {
        return new Vector3(x + v.x, y + v.y, z + v.z);
    }

    /**
     * Only x and y are used, so the distance from (0,0,0) to (3,4,9) comes out as 5.
     */
    public float distanceTo(Vector3 p) {
        return (float)Math.sqrt((p.x - x)*(p.x - x) + (p.y - y)*(p.y - y));
    }

    public Vector3 midpointXY(Vector3 p2) {
        return new Vector3(.5F*(p2.x + x), .5F*(p2.y + y), 0.0F);
    }

    @Override
    public String toString() {
        return "x = " + x + ", y = " + y +", z = " + z;
    }
}
