/*
 * Applies a pen color pick from the toolbar to the pad's brush and saves it.
 */
package app.drawing.pad;

import app.drawing.PreferenceStore;
import app.drawing.pad.ui.DrawingCallback;
import drawing.stroke.StrokeColor;
import app.files.PrefsUtil;

/**
 * 펜 색상이 결정됨.
 *
 */
public class PenColorCallback implements DrawingCallback {

  public final DrawingPad host;

  public PenColorCallback(DrawingPad host) {
    this.host = host;
  }

  @Override
  public void onPenColorChanged(int index, int paletteColor) {
    // The pad keeps the index, the brush becomes a shade of the palette color for the current
    // effect type, and both the index per effect and the color itself are saved.
    host.penColor = index;
    host.drawingController.brushSettings = StrokeColor.shade(host.pageId, paletteColor);

    host.settings.setPenColorIndex(host.pageId, index);
    PrefsUtil.setIntPref(((PreferenceStore) host.settings.store).context, "LiveDrawingPreference", "custom_pen_color", paletteColor);
  }
}
