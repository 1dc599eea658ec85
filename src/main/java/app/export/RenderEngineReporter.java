package app.export;

import app.analytics.Analytics;
import e.b.d.a_2;

/**
 * Logs the render mode name, then exactly one quality event.
 */
public final class RenderEngineReporter implements a_2 {
    public final ExportController presenter;

    public RenderEngineReporter(ExportController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        Analytics.logEvent("render_engine", presenter.appSettings.getRenderMode().name(), null);
        // Any value other than "high" is logged as "low", so only two values are ever sent.
        if (h.b.b.i_2.a((Object) presenter.storage.getQualityValue(), (Object) "high")) {
            Analytics.logEvent("quality_value", "high", null);
            return;
        }
        Analytics.logEvent("quality_value", "low", null);
    }
}
