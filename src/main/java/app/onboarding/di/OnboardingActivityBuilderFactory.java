package app.onboarding.di;

import app.di.AppComponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance that turns an AppComponent into a Builder with only the component set. The
 * activity must still be set through seedInstance before build() is called.
 */
public final class OnboardingActivityBuilderFactory extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final OnboardingActivityBuilderFactory INSTANCE = new OnboardingActivityBuilderFactory();

    @Override
    public Object invoke(Object argument) {
        AppComponent appComponent = (AppComponent) argument;
        if (appComponent == null) {
            Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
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
