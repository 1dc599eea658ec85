/*
 * Events a drawing pad reports to its host screen through DrawingPad.listener.
 */
package app.drawing.pad;

public interface DrawingPadListener {
  void onResume();
  void onHide();
  void onDestroy();
  void onDrawingModeChanged(boolean going);
  void onClear();
  void onUndo();
  void onSizeChanged(int size);
  void onGuideShown();
  void onGuideToggled(boolean themeEnabled);
  void setActive(boolean active);
}
