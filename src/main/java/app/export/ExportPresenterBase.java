package app.export;

import android.app.Activity;

import app.base.AttachableView;
import app.navigation.AppNavigation;
import app.rx.SchedulerProvider;
import app.storage.AppPreferences;

/**
 * Keeps only settings and navigation; view, activity and threadScheduler are checked for null but
 * not stored.
 */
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

        // Arguments are checked in order, so the first null one names the failure.
        if (view == null) {
            h.b.b.i_2.a("view");
            throw null;
        }
        if (appSettingsManager == null) {
            h.b.b.i_2.a("appSettingsManager");
            throw null;
        }
        if (appNavigation == null) {
            h.b.b.i_2.a("appNavigation");
            throw null;
        }
        if (activity == null) {
            h.b.b.i_2.a("activity");
            throw null;
        }
        if (threadScheduler == null) {
            h.b.b.i_2.a("threadScheduler");
            throw null;
        }
        settings = appSettingsManager;
        navigation = appNavigation;
    }

}
