/*
 * One sampled point of a stroke, holding its type, position, velocity and pressure. A factory sets
 * all five fields, and serialize gives a comma-joined text form.
 */
package drawing.stroke;

public class StrokePoint implements StrokeItem {
    public int type;
    public float x;
    public float y;
    public float velocity;
    public float pressure;

    public StrokePoint() {
    }

    public static StrokePoint create(int type, float x, float y, float velocity, float pressure) {
        StrokePoint strokePoint = new StrokePoint();
        strokePoint.type = type;
        strokePoint.x = x;
        strokePoint.y = y;
        strokePoint.velocity = velocity;
        strokePoint.pressure = pressure;
        return strokePoint;
    }

    public String serialize(int version) {
        // The version is ignored. Fields are written in the order type,x,y,velocity,pressure that
        // Stroke.deserialize reads, for example 0,1.5,2.0,0.0,1.0.
        return this.type + "," + this.x + "," + this.y + "," + this.velocity + "," + this.pressure;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("type = ");
        sb.append(this.type);
        sb.append(", x = ");
        sb.append(this.x);
        sb.append(", y = ");
        sb.append(this.y);
        sb.append(", velocity = ");
        sb.append(this.velocity);
        sb.append(", pressure = ");
        sb.append(this.pressure);
        return sb.toString();
    }
}
