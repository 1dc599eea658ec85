package app.onboarding.di;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

/**
 * Fixes the type parameter of d.a.a_2 and its builder to OnboardingActivity.
 */
public interface ActivityMembersInjector extends d.a.a_2<OnboardingActivity> {
    abstract class Builder extends d.a.a_2.a_3<OnboardingActivity> {
    }
}
