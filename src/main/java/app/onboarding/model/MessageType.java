/*
 * The kinds of message; mapMessage copies the value unchanged into each item.
 */
package app.onboarding.model;

public enum MessageType {
    TEXT,
    IMAGE,
    VIDEO
}
