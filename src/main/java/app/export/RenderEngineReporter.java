/*
 * Action that logs analytics for an export: first the render mode's name, then the export quality
 * as "high" or "low".
 */
package app.export;

import app.analytics.Analytics;
import io.reactivex.functions.Action;

public final class RenderEngineReporter implements Action {
    public final ExportController presenter;

    public RenderEngineReporter(ExportController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        Analytics.logEvent("render_engine", presenter.appSettings.getRenderMode().name(), null);
        // Exact, null-safe match: only the string "high" logs high; null or any other value logs
        // low.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) presenter.storage.getExportQuality(), (Object) "high")) {
            Analytics.logEvent("quality_value", "high", null);
            return;
        }
        Analytics.logEvent("quality_value", "low", null);
    }
}
