package app.onboarding.di;

import app.di.AppComponent;

import h.b.b.i_2;
import h.b.b.j_2;

/**
 * Shared instance that turns an AppComponent into a Builder with only the component set. The
 * activity must still be set through b before a() is called.
 */
public final class OnboardingActivityBuilderFactory extends j_2 implements h.b.a.b_2 {
    public static final OnboardingActivityBuilderFactory INSTANCE = new OnboardingActivityBuilderFactory();

    @Override
    public Object a(Object argument) {
        AppComponent appComponent = (AppComponent) argument;
        if (appComponent == null) {
            i_2.a("appComponent");
            throw null;
        } else {
            OnboardingActivityInjector.Builder builder = new OnboardingActivityInjector.Builder(null);
            builder.appComponent = appComponent;
            return builder;
        }
    }

    public OnboardingActivityBuilderFactory() {
        super(1);
    }
}
