/*
 * Starts a platform drag of the toolbar when the toolbar reports a drag gesture, and passes the
 * dragged view as the drag's local state.
 */
package app.drawing.pad.ui;

import android.os.Build;
import android.view.View;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class DragStarter implements ToolbarView.DragStartListener {

  public final ToolbarManager owner;

  public DragStarter(ToolbarManager owner) {
    this.owner = owner;
  }

  @Override
  public void startDrag(View view) {
    // startDragAndDrop exists from API 24, and older releases only offer startDrag. Both branches
    // pass null clip data, a shadow builder built without a view and no flags.
    if (Build.VERSION.SDK_INT >= 24) {
      owner.toolbar.startDragAndDrop(null, new View.DragShadowBuilder(), view, 0);
    } else {
      owner.toolbar.startDrag(null, new View.DragShadowBuilder(), view, 0);
    }
  }
}
