/*
 * Click listener that opens the export screen from its service; it requires the service's
 * navigation to be an AppNavigator, or the cast throws.
 */
package app.startup;

import android.view.View;

import com.gartenex.livemessage.LiveDrawingService;

public final class DrawingServiceClickListener implements View.OnClickListener {
    public final LiveDrawingService service;

    public DrawingServiceClickListener(LiveDrawingService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        ((AppNavigator) this.service.getAppNavigation()).openExportFromService(this.service);
    }
}
