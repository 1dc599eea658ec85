/*
 * Plain mutable holder for three float coordinates, with a text form that lists x, y and z.
 */
package app.render.geometry;

public class Point3D {
    public float x;
    public float y;
    public float z;

    public Point3D(float val_x, float val_y, float val_z) {
        x = val_x;
        y = val_y;
        z = val_z;
    }

    @Override
    public String toString() {
        return "x= " + x + ", y= " + y + ", z= " + z;
    }
}
