/*
 * The abstract Builder below is implemented by DaggerRestoreComponent.Builder, whose seedInstance
 * and build produce this injector.
 */
package app.restore.di;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

/**
 * Injector for {@link RestorePurchaseActivity}.
 */
public interface RestoreComponent extends dagger.android.AndroidInjector<RestorePurchaseActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<RestorePurchaseActivity>{}
}
