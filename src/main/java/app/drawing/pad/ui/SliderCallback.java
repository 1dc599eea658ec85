/*
 * Adapts ToolbarManager to the chooser presenter interface by holding it as owner; this class
 * declares no methods of its own.
 */
package app.drawing.pad.ui;

import app.drawing.toolbar.chooser.ChooserPresenter;

public class SliderCallback implements ChooserPresenter {
  public final ToolbarManager owner;

  public SliderCallback(ToolbarManager owner) {
    this.owner = owner;
  }
}
