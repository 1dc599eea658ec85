/*
 * Notified by the permission presenter once it has finished navigating.
 */
package app.permission2;

public interface PermissionCallback {

    void onFinished();
}
