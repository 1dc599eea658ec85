/*
 * Collects incoming batches of points into a list of strokes, using point types to decide when a
 * stroke opens and closes. Type 0 starts a stroke and type 1 ends it. It also rebuilds that list
 * from the '%'-separated text that serialize produces. Whenever the stroke count moves between
 * zero and non-zero, the listener is told through a Handler post rather than directly.
 */
package drawing.stroke;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StrokeManager {
    public Stroke currentStroke;
    public StateListener listener;
    /**
     * new Handler() binds to the looper of the thread that builds this object, so listener
     * callbacks run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Holds the first point type of the previous batch, not its last point type; -1 means no batch
     * has arrived yet.
     */
    public int lastEventType = -1;
    public List<Stroke> strokes = new ArrayList();

    public interface StateListener {
        void onStateChanged(boolean hasStrokes);
    }

    public void addEvents(Stroke events) {
        if (!events.isEmpty()) {
            int strokeSize = getStrokeCount();
            int firstEventType = ((StrokePoint) events.get(0)).type;
            // A batch that starts with 0 while a stroke is still open after a batch that started
            // with 2 closes the open stroke. Its last point is retyped to 1, so the new batch
            // becomes a new stroke.
            if (firstEventType == 0 && this.currentStroke != null && this.lastEventType == 2) {
                ArrayList arrayList = this.currentStroke;
                ((StrokePoint) arrayList.get(arrayList.size() - 1)).type = 1;
                this.currentStroke = null;
            }
            if (this.currentStroke == null) {
                // A stroke cannot open with 2, so its first point is retyped to 0. A batch
                // starting with 1 when no stroke is open is dropped.
                if (firstEventType == 2) {
                    ((StrokePoint) events.get(0)).type = 0;
                } else if (firstEventType == 1) {
                    Object[] objArr = new Object[0];
                    Timber.e("First DrawingEvent should not be EVENT_TYPE_END!!, ignore this DrawingEvents", objArr);
                    return;
                }
                this.currentStroke = new Stroke(events.color, events.strokeIndex);
                this.strokes.add(this.currentStroke);
                String sb = this.strokes.size() + " stroke added";
                Object[] objArr2 = new Object[0];
                Timber.i(sb, objArr2);
            }
            this.currentStroke.addAll(events);
            int lastEventType2 = ((StrokePoint) events.get(events.size() - 1)).type;
            // Example: batch [0,2,2] opens a stroke that stays current, and a following [2,2,1] is
            // appended and closes it.
            if (firstEventType == 1 || lastEventType2 == 1) {
                this.currentStroke = null;
            }
            this.lastEventType = firstEventType;
            notifyStateChange(strokeSize, getStrokeCount());
        }
    }

    /**
     * Each parsed stroke goes through addEvents. A stroke whose last point is not type 1 therefore
     * stays open, and a next stroke starting with 2 is appended to it. A bad version number is
     * parsed outside the try, so its exception reaches the caller.
     */
    public void restore(String serialized) {
        this.strokes.clear();
        this.currentStroke = null;
        this.lastEventType = -1;
        String[] split = serialized.split("%");
        int countStrokes = split.length;
        if (countStrokes < 2) {
            Object[] failedArgs = {serialized};
            Timber.e("restoreFromSerializedString failed! : %s", failedArgs);
            return;
        }
        Object[] objArr = {split[0]};
        Timber.d("Stroke Parser Version : 2,  Sample version is %s", objArr);
        int version = Integer.parseInt(split[0]);
        int index = 1;
        while (index < countStrokes) {
            try {
                Stroke stroke = new Stroke(new StrokeColor(), 0);
                stroke.deserialize(version, split[index]);
                addEvents(stroke);
                index++;
            } catch (RuntimeException e) {
                Object[] objArr2 = {e.getMessage()};
                Timber.e("RuntimeException during restoreFromSerializedString %s", objArr2);
                int restoredCount = getStrokeCount();
                this.strokes.clear();
                this.currentStroke = null;
                notifyStateChange(restoredCount, 0);
                return;
            }
        }
    }

    public void reset() {
        this.strokes.clear();
        this.currentStroke = null;
        // Passing 1 as the old count posts false whenever a listener is set, even if nothing was
        // stored.
        notifyStateChange(1, 0);
    }

    public final void notifyStateChange(int before, int after) {
        if (this.listener != null) {
            Runnable runnable = null;
            // Only crossings of zero post anything: 0 to 1 posts true, 3 to 0 posts false, and 1
            // to 2 posts nothing.
            if (before == 0 && after > 0) {
                runnable = new Runnable() {
                    @Override
                    public final void run() {
                        StrokeManager.this.listener.onStateChanged(true);
                    }
                };
            } else if (before != 0 && after == 0) {
                runnable = new Runnable() {
                    @Override
                    public final void run() {
                        StrokeManager.this.listener.onStateChanged(false);
                    }
                };
            }
            if (runnable != null) {
                this.handler.post(runnable);
            }
        }
    }

    public int getPointCount() {
        int count = 0;
        for (Stroke stroke : this.strokes) {
            count += stroke.size();
        }
        return count;
    }

    public String serialize() {
        StringBuilder sb = new StringBuilder();
        // Always writes version 2. One stroke yields 2%stroke%, and an empty manager yields 2%,
        // which restore rejects as fewer than two pieces.
        sb.append(2);
        sb.append("%");
        for (Stroke stroke : this.strokes) {
            sb.append(stroke.serialize(2));
            sb.append("%");
        }
        return sb.toString();
    }

    public int getStrokeCount() {
        return this.strokes.size();
    }
}
