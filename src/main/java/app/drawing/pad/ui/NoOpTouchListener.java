/*
 * Singleton touch listener that forwards each event to HideToolbarRunnable.consumeTouch and
 * returns its result; the private constructor keeps INSTANCE the only object.
 */
package app.drawing.pad.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {

  public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

  private NoOpTouchListener() {

  }

  @Override public final boolean onTouch(View v, MotionEvent event) {
    return HideToolbarRunnable.consumeTouch(v, event);
  }
}
