/*
 * Wraps a RuntimePermissionActivity as a PermissionHost; it only stores the activity in a public
 * final field.
 */
package app.permission;

import com.gartenex.livemessage.ui.permission.RuntimePermissionActivity;

/**
 * Permission host that holds a RuntimePermissionActivity.
 */

public class PermissionActivityHolder implements PermissionHost {
  public final RuntimePermissionActivity activity;

  public PermissionActivityHolder(RuntimePermissionActivity activity) {
    this.activity = activity;
  }

}
