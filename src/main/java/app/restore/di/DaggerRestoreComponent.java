/*
 * Dagger component that injects RestorePurchaseActivity. The builder collects the app component,
 * the activity and two modules. The constructor wraps the activity in a provider and wraps the
 * BillingManager factory in DoubleCheck so that one instance is created per component. inject then
 * fills the activity's theme manager, builds a RestorePurchaseViewModel from app-component
 * services, a repository and a navigator, and sets the activity's billingManager field.
 */
package app.restore.di;

import android.content.Context;

import app.billing.BillingManager;
import app.database.DatabaseModule;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.files.StringResolver;
import app.navigation2.PurchaseNavigator;
import app.purchase.db.PurchaseRepository;
import app.restore.model.RestorePurchaseViewModel;
import app.rx.SchedulerProvider;
import ui.palette.PalettePicker;

import b.v.Q;

import com.common.util.helpers.StringAppender;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

public final class DaggerRestoreComponent implements RestoreComponent {
  public AppComponent appComponent;

  public javax.inject.Provider<RestorePurchaseActivity> activityProvider;

  public javax.inject.Provider<BillingManager> presenterProvider;

  public DatabaseModule dataModule;

  public RestorePurchaseActivity activity;

  public DaggerRestoreComponent(Builder builder, ComponentMarker marker) {
    this.appComponent = builder.appComponent;
    // InstanceFactory wraps the activity seeded into the builder, which build has already checked
    // is non-null.
    this.activityProvider = dagger.internal.InstanceFactory.create(Builder.getActivity(builder));
    // DoubleCheck memoizes the first BillingManager the factory creates, so later get() calls on
    // this component return that same object.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            new RestoreActivityModule_ProvidePresenterFactory(
                builder.restoreActivityModule, activityProvider));
    this.dataModule = builder.dataModule;
    this.activity = Builder.getActivity(builder);
  }

  @Override
  public void inject(RestorePurchaseActivity instance) {
    PalettePicker palettePicker = ((AppComponentImpl) appComponent).getSessionStore();
    Q.b(palettePicker, "Cannot return null from a non-@Nullable component method");
    instance.themeManager = palettePicker;
    // This get() and the one at the end each ask the provider again. Whether the view model and
    // the field share one BillingManager depends on the DoubleCheck.provider wrapper.
    BillingManager billingManager = presenterProvider.get();
    Context context = ((AppComponentImpl) appComponent).context;
    Q.b((Object) context, "Cannot return null from a non-@Nullable component method");
    PurchaseRepository repository = Q.a(dataModule, Q.a(dataModule, context));
    // A new navigator is built on each inject call, from the activity seeded into the builder
    // rather than from the instance passed to inject.
    PurchaseNavigator navigator = new PurchaseNavigator(activity);
    SchedulerProvider analytics = ((AppComponentImpl) appComponent).getAnalytics();
    Q.b(analytics, "Cannot return null from a non-@Nullable component method");
    StringResolver localStore = ((AppComponentImpl) appComponent).getLocalStore();
    Q.b(localStore, "Cannot return null from a non-@Nullable component method");
    instance.presenter = new RestorePurchaseViewModel(
        billingManager,
        repository,
        navigator,
        analytics,
        localStore);
    // Because of the DoubleCheck wrapper, this is the same BillingManager that was handed to the
    // view model above.
    instance.billingManager = presenterProvider.get();
  }

  static final class Builder extends RestoreComponent.Builder {
    public AppComponent appComponent;

    public DatabaseModule dataModule;

    public RestorePurchaseActivity activity;

    public RestoreActivityModule restoreActivityModule;

    public Builder(ComponentMarker marker) {}

    @Override
    public dagger.android.AndroidInjector build() {
      // Missing modules get default instances, but the app component and the activity have no
      // default and must be set before build.
      if (restoreActivityModule == null) {
        this.restoreActivityModule = new RestoreActivityModule();
      }
      if (dataModule == null) {
        this.dataModule = new DatabaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(StringAppender.appendTypeName(AppComponent.class, new StringBuilder(), " must be set"));
      }
      if (activity == null) {
        throw new IllegalStateException(
            StringAppender.appendTypeName(RestorePurchaseActivity.class, new StringBuilder(), " must be set"));
      }

      // The constructor ignores the marker argument, so null is passed.
      return new DaggerRestoreComponent(this, null);
    }

    @Override
    public void seedInstance(RestorePurchaseActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      this.activity = instance;
    }

    /**
     * Static accessor the component constructor uses to read the seeded activity.
     */
    public static RestorePurchaseActivity getActivity(Builder builder) {
      return builder.activity;
    }
  }
}
