/*
 * Callback for mode changes, optionally carrying a path, and for cancel, done, share and hide
 * events.
 */
package app.imagecrop;

public interface CropCallback {
  void setMode(int mode);

  void setModeWithPath(int mode, String path);

  void onCancel();

  void onDone();

  void onShare();

  void onHide();
}
