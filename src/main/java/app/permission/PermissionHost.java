package app.permission;

/**
 * Marker interface for permission hosts.
 */

public interface PermissionHost {
}
