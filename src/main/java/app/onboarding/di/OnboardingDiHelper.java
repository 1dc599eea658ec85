/*
 * Empty type used only as a constructor parameter; callers here pass null.
 */
package app.onboarding.di;

public class OnboardingDiHelper {
}
