/*
 * Stateless MessageItem; without an overridden equals, instances compare by identity.
 */
package app.onboarding.model2;

public final class NullMessageItem implements MessageItem {
}
