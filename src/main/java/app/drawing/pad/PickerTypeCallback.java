/*
 * Saves the toolbar's picker type under picker_type, which the DrawingPad constructor reads to
 * restore the picker.
 */
package app.drawing.pad;

import app.drawing.PreferenceStore;
import app.drawing.pad.ui.ToolbarCallback;
import app.files.PrefsUtil;

public class PickerTypeCallback implements ToolbarCallback {

  public final DrawingPad host;

  public PickerTypeCallback(DrawingPad host) {
    this.host = host;
  }

  @Override
  public void onPickerTypeChanged(int type) {
    PrefsUtil.setIntPref(((PreferenceStore) host.settings.store).context, "LiveDrawingPreference", "picker_type", type);
  }
}
