/*
 * Presenter attached to an ExportView that checks every constructor argument for null, then keeps
 * the app preferences and navigation in fields for later use.
 */
package app.export;

import android.app.Activity;

import app.base.AttachableView;
import app.navigation.AppNavigation;
import app.rx.SchedulerProvider;
import app.storage.AppPreferences;

public final class ExportPresenterBase extends AttachableView<ExportView> {

    public final AppPreferences settings;
    public final AppNavigation navigation;

    /**
     * @param view - An instance of {@link ExportView}.
     * @param appSettingsManager - {@link AppPreferences}
     * @param activity - Input activity.
     * @param threadScheduler - {@link SchedulerProvider}
     */
    public ExportPresenterBase(ExportView view, AppPreferences appSettingsManager, AppNavigation appNavigation,
                               Activity activity, SchedulerProvider threadScheduler) {

        // Checks run in parameter order, so the first null argument is the one named in the
        // exception, and construction stops there.
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        if (appSettingsManager == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appSettingsManager, "appSettingsManager");
            throw null;
        }
        if (appNavigation == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appNavigation, "appNavigation");
            throw null;
        }
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        if (threadScheduler == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
            throw null;
        }
        // Reached only after all five checks pass, so neither field is ever assigned null.
        settings = appSettingsManager;
        navigation = appNavigation;
    }

}
