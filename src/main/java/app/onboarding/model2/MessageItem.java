/*
 * Marker type for list entries; it declares no members.
 */
package app.onboarding.model2;

public interface MessageItem {
}
