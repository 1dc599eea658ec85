/*
 * Wires the purchase screen's objects for one PurchaseActivity. PurchaseBuilderFunction sets the
 * AppComponent on a PurchaseComponentBuilder, the activity is seeded, and build() creates this
 * component, whose constructor sets up memoized providers for the BillingManager and the
 * PurchaseInfoFormatter. inject() fills the activity's fields and installs a dispatching injector
 * that maps PurchaseFragment and PurchaseSuccessFragment to builders of PresenterInjector and
 * ViewInjector. Those injectors fill each fragment's presenter field. Every injection shares one
 * BillingManager, while a new PurchasePresenter and PurchaseNavigator are built on each request.
 */
package app.purchase.di;

import android.content.Context;

import b.v.Q;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.files.StringResolver;
import app.rx.SchedulerProvider;
import app.billing.BillingManager;
import app.database.DatabaseModule;
import app.purchase.db.PurchaseRepository;
import app.navigation2.PurchaseNavigator;
import app.purchase.presenter.PurchaseInfoFormatter;
import app.purchase.presenter.PurchasePresenter;
import app.purchase.presenter.PurchasePresenterFactory;
import app.purchase.ui.PurchaseFragment;
import app.purchase.ui.PurchaseSuccessFragment;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

import java.util.Collections;
import java.util.Map;

public final class PurchaseComponent implements PurchaseSubcomponent {
    /**
     * Memoized by DoubleCheck in the constructor, so provideBillingManager runs at most once per
     * component, and the activity and every presenter or formatter get the same instance.
     */
    public javax.inject.Provider<BillingManager> billingManagerProvider;
    public AppComponent appComponent;
    public PurchaseActivity purchaseActivity;
    public ResourceProviderProvider resourceProviderProvider;
    public ThreadSchedulerProvider threadSchedulerProvider;
    /**
     * Yields the single PurchaseInfoFormatter built lazily by PurchasePresenterFactory under
     * DoubleCheck, so every PurchaseSuccessFragment injected by this component receives that same
     * object.
     */
    public javax.inject.Provider<PurchaseInfoFormatter> presenterProvider;
    /**
     * Field initializers run before the constructor body, so both builder providers exist when
     * inject() puts them in the injector map. Each get() returns a new builder bound to this
     * component.
     */
    public javax.inject.Provider<PresenterSubcomponent.Builder> presenterSubcomponentProvider = new PurchaseSubcomponentBuilderProvider(this);
    public javax.inject.Provider<ViewSubcomponent.Builder> viewSubcomponentProvider = new ViewSubcomponentBuilderProvider(this);
    public javax.inject.Provider<PurchaseActivity> activityProvider;
    public DatabaseModule repositoryModule;

    @Override
    public void inject(PurchaseActivity purchaseActivity) {
        Map map = Q.f(2);
        map.put(PurchaseFragment.class, presenterSubcomponentProvider);
        map.put(PurchaseSuccessFragment.class, viewSubcomponentProvider);
        // The size check only picks between an empty map and an unmodifiable view; with the two
        // entries above, the view is always used.
        Map injectorMap = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map injectorLegacyMap = Collections.emptyMap();
        Map injectorV4Map = Collections.emptyMap();
        Map injectorServiceMap = Collections.emptyMap();
        // For a fragment of either mapped class, DispatchingAndroidInjector takes a new builder
        // from the mapped provider, seeds it with the fragment and injects it. The other three
        // maps are empty, so only those two classes have injectors here.
        purchaseActivity.dispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap, injectorLegacyMap, injectorV4Map, injectorServiceMap);
        // This presenter is a distinct object from the one PresenterInjector builds for
        // PurchaseFragment; both are made by createPresenter() and share the memoized
        // BillingManager.
        purchaseActivity.presenter = createPresenter();
        purchaseActivity.billingManager = billingManagerProvider.get();
        purchaseActivity.appNavigation = appNavigation();
    }

    /**
     * Builds a new presenter on each call from the shared BillingManager, a repository from
     * repositoryModule, a new navigator for the stored activity, and the SchedulerProvider from
     * the AppComponent.
     */
    public final PurchasePresenter createPresenter() {
        BillingManager localBillingManager = billingManagerProvider.get();
        DatabaseModule repositoryModule = PurchaseComponent.this.repositoryModule;
        // The cast reads the context field directly, so the AppComponent given to the builder must
        // be an AppComponentImpl, or this throws ClassCastException; the same holds for every cast
        // below.
        Context context = ((AppComponentImpl) PurchaseComponent.this.appComponent).context;
        Q.b((Object) context, "Cannot return null from a non-@Nullable component method");
        PurchaseRepository repository = repositoryModule.createRepository(Q.a(repositoryModule, context));
        Q.b(repository, "Cannot return null from a non-@Nullable @Provides method");
        PurchaseActivity purchaseActivity = PurchaseComponent.this.purchaseActivity;
        PurchaseNavigator localPurchaseNavigator = new PurchaseNavigator(purchaseActivity);
        SchedulerProvider threadScheduler = ((AppComponentImpl) PurchaseComponent.this.appComponent).getAnalytics();
        Q.b(threadScheduler, "Cannot return null from a non-@Nullable component method");
        return new PurchasePresenter(localBillingManager, repository, localPurchaseNavigator, threadScheduler);
    }

    public final PurchaseNavigator appNavigation() {
        return new PurchaseNavigator(purchaseActivity);
    }

    /**
     * Holds the inputs of one PurchaseComponent: the AppComponent, set directly by
     * PurchaseBuilderFunction; the activity, set by seedInstance(); and optional modules that
     * build() fills with defaults.
     */
    static final class PurchaseComponentBuilder extends Builder {
        public PurchaseActivity activity;

        public AppComponent appComponent;

        public PurchaseModule purchaseModule;

        public DatabaseModule databaseModule;

        // The parameter is unused; callers pass null.
        public PurchaseComponentBuilder(PurchaseSubcomponentBuilderProvider marker) {
        }

        /**
         * Modules are defaulted first, and only then are the required inputs checked, so a builder
         * missing only modules still succeeds. The AppComponent is checked before the activity: if
         * both are missing, the IllegalStateException names AppComponent.
         */
        @Override
        public dagger.android.AndroidInjector build() {
            if (purchaseModule == null) {
                purchaseModule = new PurchaseModule();
            }

            if (databaseModule == null) {
                databaseModule = new DatabaseModule();
            }

            if (appComponent == null) {
                throw new IllegalStateException(c.b.b.a.a_2.a(AppComponent.class, new StringBuilder(), " must be set"));
            } else if (activity == null) {
                throw new IllegalStateException(c.b.b.a.a_2.a(PurchaseActivity.class, new StringBuilder(), " must be set"));
            } else {
                return new PurchaseComponent(this, null);
            }
        }

        @Override
        public void seedInstance(PurchaseActivity purchaseActivity) {
            if (purchaseActivity == null) {
                throw new NullPointerException();
            }

            activity = purchaseActivity;
        }

        public static PurchaseActivity getActivity(PurchaseComponentBuilder builder) {
            return builder.activity;
        }
    }

    /**
     * Order matters: activityProvider must exist before BillingManagerProvider captures it. The
     * billing, resource and scheduler providers must all be assigned before presenterProvider is
     * built from them, or null providers would be captured.
     */
    public PurchaseComponent(PurchaseComponentBuilder builder, PurchaseSubcomponentBuilderProvider marker) {
        activityProvider = dagger.internal.InstanceFactory.create(PurchaseComponentBuilder.getActivity(builder));
        PurchaseModule localPurchaseModule = builder.purchaseModule;
        javax.inject.Provider<PurchaseActivity> activityProviderLocal = this.activityProvider;
        billingManagerProvider = dagger.internal.DoubleCheck.provider(new BillingManagerProvider(localPurchaseModule, activityProviderLocal));
        repositoryModule = builder.databaseModule;
        appComponent = builder.appComponent;
        purchaseActivity = PurchaseComponentBuilder.getActivity(builder);
        resourceProviderProvider = new ResourceProviderProvider(builder.appComponent);
        threadSchedulerProvider = new ThreadSchedulerProvider(builder.appComponent);
        javax.inject.Provider<BillingManager> billingManagerLocal = this.billingManagerProvider;
        ResourceProviderProvider resourceProviderProviderLocal = this.resourceProviderProvider;
        ThreadSchedulerProvider threadSchedulerProviderLocal = this.threadSchedulerProvider;
        presenterProvider = dagger.internal.DoubleCheck.provider(new PurchasePresenterFactory(billingManagerLocal, resourceProviderProviderLocal, threadSchedulerProviderLocal));
    }

    /**
     * Injector for a PurchaseSuccessFragment. It ignores its constructor arguments and takes
     * everything from the enclosing component.
     */
    private final class ViewInjector implements ViewSubcomponent {
        public ViewInjector(ViewSubcomponentBuilder builder, PurchaseSubcomponentBuilderProvider marker) {
        }

        @Override
        public void inject(PurchaseSuccessFragment purchaseSuccessFragmentInjection) {
            // The settings field is read here but is not assigned to the fragment.
            Q.b(((AppComponentImpl) PurchaseComponent.this.appComponent).settings, "Cannot return null from a non-@Nullable component method");
            purchaseSuccessFragmentInjection.presenter = PurchaseComponent.this.presenterProvider.get();
        }
    }

    private final class PresenterInjector implements PresenterSubcomponent {
        public PresenterInjector(PresenterSubcomponentBuilder builder, PurchaseSubcomponentBuilderProvider marker) {
        }

        @Override
        public void inject(PurchaseFragment purchaseFragmentInjection) {
            // Each PurchaseFragment injection builds a fresh presenter, unlike the cached
            // formatter given by ViewInjector.
            PurchasePresenter localPurchasePresenter = createPresenter();
            purchaseFragmentInjection.presenter = localPurchasePresenter;
        }
    }

    /**
     * An inner class, so build() can create a PresenterInjector tied to this component.
     * seedInstance() must run first; build() on an unseeded builder throws IllegalStateException
     * naming PurchaseFragment.
     */
    final class PresenterSubcomponentBuilder extends PresenterSubcomponent.Builder {

        public PurchaseFragment fragment;

        public PresenterSubcomponentBuilder(PurchaseSubcomponentBuilderProvider marker) {
        }

        @Override
        public void seedInstance(PurchaseFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            this.fragment = fragment;
        }

        @Override
        public dagger.android.AndroidInjector build() {
            if (fragment == null) {
                throw new IllegalStateException(c.b.b.a.a_2.a(PurchaseFragment.class, new StringBuilder(), " must be set"));
            } else {
                return new PresenterInjector(this, null);
            }
        }
    }

    /**
     * Same contract as PresenterSubcomponentBuilder, but for PurchaseSuccessFragment: build()
     * without a seeded fragment throws IllegalStateException, and otherwise returns a
     * ViewInjector.
     */
    final class ViewSubcomponentBuilder extends ViewSubcomponent.Builder {

        public PurchaseSuccessFragment fragment;

        public ViewSubcomponentBuilder(PurchaseSubcomponentBuilderProvider marker) {
        }

        @Override
        public void seedInstance(PurchaseSuccessFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            this.fragment = fragment;
        }

        @Override
        public dagger.android.AndroidInjector build() {
            if (fragment == null) {
                throw new IllegalStateException(c.b.b.a.a_2.a(PurchaseSuccessFragment.class, new StringBuilder(), " must be set"));
            } else {
                return new ViewInjector(this, null);
            }
        }
    }

    /**
     * Supplies the StringResolver from the AppComponent on every get(), without caching.
     * PurchasePresenterFactory reads it when the formatter is first built.
     */
    private static class ResourceProviderProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        @Override
        public Object get() {
            StringResolver localStringResolver = ((AppComponentImpl) appComponent).getLocalStore();
            Q.b(localStringResolver, "Cannot return null from a non-@Nullable component method");
            return localStringResolver;
        }

        public ResourceProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static class ThreadSchedulerProvider implements javax.inject.Provider {
        public final AppComponent appComponent;

        @Override
        public Object get() {
            SchedulerProvider threadScheduler = ((AppComponentImpl) appComponent).getAnalytics();
            Q.b(threadScheduler, "Cannot return null from a non-@Nullable component method");
            return threadScheduler;
        }

        public ThreadSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }
}
