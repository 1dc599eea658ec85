/*
 * A Stroke is a list of StrokePoint entries tagged with a StrokeColor and an index. It converts
 * itself to and from text of the form color:index:point;point;...; where the color uses '#' and
 * each point uses ',', so the three separators never collide. Both directions take a version that
 * is only passed down to the color and the points.
 */
package drawing.stroke;

import c.b.b.a.a_2;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

public class Stroke extends ArrayList<StrokePoint> implements StrokeItem {
    public StrokeColor color;
    public int strokeIndex;

    /**
     * Parses the color part into the existing color object, so color must be non-null. The parsed
     * points are appended to whatever the list already holds. A wrong segment count or a bad
     * number throws a RuntimeException.
     */
    public void deserialize(int version, String data) {
        String[] strArray = data.split(":");
        int length = strArray.length;
        if (length != 3) {
            throw new RuntimeException(a_2.a("segment count(3) inconsistent : ", length));
        }
        this.color.deserialize(version, strArray[0]);
        this.strokeIndex = Integer.parseInt(strArray[1]);
        // split drops the trailing empty piece left by serialize's final ';', so a serialized
        // stroke round-trips.
        String[] strArray2 = strArray[2].split(";");
        if (strArray2.length == 0) {
            throw new RuntimeException("no data to deserialize");
        }
        for (String str : strArray2) {
            StrokePoint strokePoint = new StrokePoint();
            String[] strArray3 = str.split(",");
            if (strArray3.length != 5) {
                Object[] objArr = {str};
                Timber.e("Wrong serialized data ! : %s", objArr);
                throw new RuntimeException(a_2.a("Wrong serialized data ! : ", str));
            }
            strokePoint.type = Integer.parseInt(strArray3[0]);
            strokePoint.x = Float.parseFloat(strArray3[1]);
            strokePoint.y = Float.parseFloat(strArray3[2]);
            strokePoint.velocity = Float.parseFloat(strArray3[3]);
            strokePoint.pressure = Float.parseFloat(strArray3[4]);
            add(strokePoint);
        }
    }

    public Stroke(StrokeColor color, int strokeIndex) {
        this.color = color;
        this.strokeIndex = strokeIndex;
    }

    public String serialize(int version) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.color.serialize(version));
        sb.append(":");
        sb.append(this.strokeIndex);
        sb.append(":");
        Iterator<StrokePoint> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().serialize(version));
            sb.append(";");
        }
        return sb.toString();
    }
}
