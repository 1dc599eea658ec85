package app.onboarding.di;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

/**
 * Fixes the type parameter of AndroidInjector and its builder to OnboardingActivity.
 */
public interface ActivityMembersInjector extends dagger.android.AndroidInjector<OnboardingActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<OnboardingActivity> {
    }
}
