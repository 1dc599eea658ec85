/*
 * Creates a new OnboardingRepository from the given activity on every call; a null activity fails
 * at the Kotlin parameter check before any repository is made.
 */
package app.onboarding.di;

import app.onboarding.repository.OnboardingRepository;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingModule {
    public final OnboardingRepository provideRepository(OnboardingActivity activity) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        } else {
            return new OnboardingRepository(activity);
        }
    }
}
