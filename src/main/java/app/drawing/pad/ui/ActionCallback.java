/*
 * Adapts ToolbarManager to the color chooser host interface by holding it as owner; this class
 * declares no methods of its own.
 */
package app.drawing.pad.ui;

import app.drawing.toolbar.chooser.ColorChooserHost;

public class ActionCallback implements ColorChooserHost {
	public final ToolbarManager owner;

	public ActionCallback(ToolbarManager owner) {
		this.owner = owner;
	}
}
