package app.restore.di;

import app.billing.BillingManager;

import b.v.Q;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

public final class RestoreActivityModule_ProvidePresenterFactory implements d.b.b_2 {
  public final RestoreActivityModule module;

  public final f.a.a_2<RestorePurchaseActivity> activityProvider;

  public RestoreActivityModule_ProvidePresenterFactory(
      RestoreActivityModule module, f.a.a_2<RestorePurchaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    // Reads the activity from its provider on every call. Whether results are reused is decided by
    // the wrapper the component puts around this factory.
    BillingManager instance = module.providePresenter(activityProvider.get());
    Q.b(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
