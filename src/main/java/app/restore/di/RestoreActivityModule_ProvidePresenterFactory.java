/*
 * Dagger factory whose get() passes the activity from its provider to
 * RestoreActivityModule.providePresenter, so every call makes a fresh BillingManager unless a
 * caching wrapper such as DoubleCheck sits in front of it, as it does in DaggerRestoreComponent.
 */
package app.restore.di;

import app.billing.BillingManager;

import b.v.Q;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

public final class RestoreActivityModule_ProvidePresenterFactory implements dagger.internal.Factory {
  public final RestoreActivityModule module;

  public final javax.inject.Provider<RestorePurchaseActivity> activityProvider;

  public RestoreActivityModule_ProvidePresenterFactory(
      RestoreActivityModule module, javax.inject.Provider<RestorePurchaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    BillingManager instance = module.providePresenter(activityProvider.get());
    Q.b(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
