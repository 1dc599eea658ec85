/*
 * Per-gesture touch state: velocity tracker, buffered finger points, view size and last speed.
 */
package app.render;

import android.view.VelocityTracker;

import app.model2.LinePoint;

import java.util.ArrayList;

public class TouchTracker {
   public VelocityTracker velocityTracker;
   public ArrayList<LinePoint> points = new ArrayList<>();
   public int width;
   public int height;
   public float velocity;

   public TouchTracker(int width, int height) {
      this.width = width;
      this.height = height;
   }

   /**
    * Centres x on zero, scaled by width/height: in a 1000-pixel square, x=250 gives -0.5.
    */
   public final float normalizeX(float x) {
      return (x / (float)this.width - 0.5F) * (float)this.width / (float)this.height * 2.0F;
   }
}
