/*
 * Wires an OnboardingActivity to a new MessagesViewModel. A Builder first receives an AppComponent
 * and, through seedInstance, the activity; build() then fills in a default OnboardingModule,
 * requires the other two, and returns an injector that copies all three fields. inject() later
 * builds the view model from a repository made by the module plus three values read from the
 * component, and assigns it to the activity's viewModel field.
 */
package app.onboarding.di;

import b.v.Q;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.navigation.AppNavigation;
import app.onboarding.messages.MessagesViewModel;
import app.onboarding.repository.OnboardingRepository;
import app.rx.SchedulerProvider;
import app.storage.AppPreferences;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

public final class OnboardingActivityInjector implements ActivityMembersInjector {
    public AppComponent appComponent;
    public OnboardingActivity activity;
    public OnboardingModule module;

    /**
     * The builder's build() has already checked that appComponent and activity are non-null and has
     * supplied a default module, so these fields are set here.
     */
    public OnboardingActivityInjector(Builder builder, OnboardingDiHelper marker) {
        this.module = builder.module;
        this.activity = builder.activity;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(OnboardingActivity o) {
        OnboardingActivity instance = (OnboardingActivity) o;
        // The repository comes from the activity seeded into the builder, not from the instance
        // passed to inject, and the module creates a new one on every call.
        OnboardingRepository repository = module.provideRepository(activity);
        Q.b(repository, "Cannot return null from a non-@Nullable @Provides method");
        // The component is cast to AppComponentImpl here and below, so any other AppComponent
        // implementation fails with ClassCastException.
        AppPreferences appSettingsManager = ((AppComponentImpl) appComponent).getRepository();
        Q.b(appSettingsManager, "Cannot return null from a non-@Nullable component method");
        SchedulerProvider threadScheduler = ((AppComponentImpl) appComponent).getAnalytics();
        Q.b(threadScheduler, "Cannot return null from a non-@Nullable component method");
        AppNavigation navigation = ((AppComponentImpl) appComponent).navigation;
        Q.b(navigation, "Cannot return null from a non-@Nullable component method");
        instance.viewModel = new MessagesViewModel(repository, appSettingsManager, threadScheduler, navigation);
    }

    public static final class Builder extends ActivityMembersInjector.Builder {
        public AppComponent appComponent;
        public OnboardingActivity activity;
        public OnboardingModule module;

        @Override
        public dagger.android.AndroidInjector build() {
            // The module is defaulted before the checks, so a missing module never fails the
            // build; appComponent is checked before activity, so when both are missing the message
            // names AppComponent.
            if (this.module == null) {
                this.module = new OnboardingModule();
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(c.b.b.a.a_2.a(AppComponent.class, new StringBuilder(), " must be set"));
            }
            if (this.activity == null) {
                throw new IllegalStateException(c.b.b.a.a_2.a(OnboardingActivity.class, new StringBuilder(),
                        " must be set"));
            }
            return new OnboardingActivityInjector(this, null);
        }

        @Override
        public void seedInstance(OnboardingActivity instance) {
            OnboardingActivity target = (OnboardingActivity) instance;
            // A null activity fails at once; a second call replaces the first.
            if (target == null) {
                throw new NullPointerException();
            }
            this.activity = target;
        }

        public Builder(OnboardingDiHelper marker) {
        }
    }
}
