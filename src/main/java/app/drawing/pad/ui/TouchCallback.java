/*
 * Drives the canvas view's popup from hover events on toolbar items. Hover enter records the time,
 * a move after the hover delay shows the popup for that item, and hover exit asks it to hide
 * later.
 */
package app.drawing.pad.ui;

import android.view.MotionEvent;
import android.view.View;

import effect.picker.view.ColorSelectListener;

public class TouchCallback implements ColorSelectListener {

  public final ToolbarManager owner;

  public TouchCallback(ToolbarManager owner) {
    this.owner = owner;
  }

  @Override public void onToolbarAction(View itemView, String text, int action) {
    // canvasView must be set before hover events arrive. An item entered at 1000 ms shows its
    // popup on a move at 1301 ms but not on one at 1250 ms.
    if (action == MotionEvent.ACTION_HOVER_EXIT) {
      owner.canvasView.hideLater();
    } else if (action == MotionEvent.ACTION_HOVER_ENTER) {
      owner.lastTapTime = System.currentTimeMillis();
    } else if (action == MotionEvent.ACTION_HOVER_MOVE) {
      long time = System.currentTimeMillis();
      // show the popup only after hovering for more than 300 ms
      if (300L < time - owner.lastTapTime) {
        // The isShown check stops repeated moves from showing an already visible popup again.
        if (!owner.canvasView.isShown()) {
          owner.canvasView.show(itemView, text, 0);
        }
      }
    }
  }
}
