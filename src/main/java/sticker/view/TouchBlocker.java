/*
 * Stateless touch listener that returns true for every event, consuming it at that view, so one
 * shared instance serves every use.
 */
package sticker.view;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
  public static final TouchBlocker INSTANCE = new TouchBlocker();

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
