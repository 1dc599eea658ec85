/*
 * Shared, stateless touch listener that consumes every touch by returning true;
 * showBackgroundBitmap installs it on the screen blocker.
 */
package app.drawing.pad;

import android.view.MotionEvent;
import android.view.View;

/**
 * 터치이벤트를  차단함.
 *
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
  public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

  private ConsumeTouchListener() {}

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return true;
  }
}
