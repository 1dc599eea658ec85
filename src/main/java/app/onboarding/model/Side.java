/*
 * RIGHT marks items whose author id equals the current user's id.
 */
package app.onboarding.model;

public enum Side {
    LEFT,
    RIGHT
}
