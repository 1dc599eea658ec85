package app.onboarding.di;

import app.onboarding.repository.OnboardingRepository;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

import h.b.b.i_2;

public final class OnboardingModule {
    /**
     * Returns a new repository on every call. A null activity ends in an exception before any
     * repository is built.
     */
    public final OnboardingRepository provideRepository(OnboardingActivity activity) {
        if (activity == null) {
            i_2.a("activity");
            throw null;
        } else {
            return new OnboardingRepository(activity);
        }
    }
}
