/*
 * Switches the toolbar between three picker modes by replacing the ToolbarManager's collection
 * source. Each switch builds a new source and wires it to the owner's shared source listener. It
 * then clears the previous picker through resetMode and installs the new root view. Finally it
 * reports a picker type code to the owner's callback and shows the source.
 */
package app.drawing.pad.ui;

import app.drawing.pad.PickerTypeCallback;
import effect.picker.view.ColorPicker;
import gallery.picker.PickerView;
import app.sticker.picker.StickerPickerLayout;

public class DrawingModeController implements ToolbarListener {

  public final ToolbarManager owner;

  public DrawingModeController(ToolbarManager owner) {
    this.owner = owner;
  }

  @Override
  public void switchToDrawMode() {
    owner.collectionSource = new StickerPickerLayout(owner.context);
    owner.collectionSource.setListener(owner.sourceListener);
    // resetMode must run before the new root view is installed, because it removes whatever picker
    // views are present; calling it afterwards would remove the new one.
    resetMode(true);
    owner.toolbar.setPickerListView(owner.collectionSource.rootView);
    // Draw and text modes call addCanvasView, but shape mode does not.
    owner.addCanvasView();
    ((PickerTypeCallback) owner.callback).onPickerTypeChanged(3);
    owner.collectionSource.show();
  }

  @Override
  public void switchToShapeMode() {
    owner.collectionSource = new ColorPicker(owner.context);
    owner.collectionSource.setListener(owner.sourceListener);
    resetMode(true);
    owner.toolbar.setPickerListView(owner.collectionSource.rootView);
    ((PickerTypeCallback) owner.callback).onPickerTypeChanged(1);
    owner.collectionSource.show();
  }

  @Override
  public void switchToTextMode() {
    owner.collectionSource = new PickerView(owner.context);
    owner.collectionSource.setListener(owner.sourceListener);
    resetMode(true);
    owner.toolbar.setPickerListView(owner.collectionSource.rootView);
    owner.addCanvasView();
    ((PickerTypeCallback) owner.callback).onPickerTypeChanged(2);
    owner.collectionSource.show();
  }

  @Override
  public void resetMode(boolean quickHide) {
    // Does nothing unless a picker is installed, so code 0 is reported only when a picker was
    // actually removed.
    if (owner.toolbar.hasPickerListView()) {
      owner.toolbar.removePickerViews();
      // canvasView is set to null after it is removed, so a later reset does not try to remove it
      // again.
      if (owner.canvasView != null) {
        owner.toolbar.removeView(owner.canvasView);
        owner.canvasView = null;
      }
      ((PickerTypeCallback) owner.callback).onPickerTypeChanged(0);
    }
  }
}
