package app.restore.di;

import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;

/**
 * Injector for {@link RestorePurchaseActivity}.
 */
public interface RestoreComponent extends d.a.a_2<RestorePurchaseActivity> {
    /**
     * The concrete builder is DaggerRestoreComponent.Builder, which requires both the activity and
     * the app component.
     */
    abstract class Builder extends d.a.a_2.a_3<RestorePurchaseActivity>{}
}
