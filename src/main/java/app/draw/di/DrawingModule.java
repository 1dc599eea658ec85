package app.draw.di;

import android.content.Context;

import app.base.ScreenNavigator;
import app.sample.SampleManager;
import drawing.stroke.StrokeManager;

import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import h.b.b.i_2;

/**
 * Supplies the export screen's navigator, sample manager and stroke manager. Every call builds a
 * new instance; nothing is cached here.
 */
public final class DrawingModule {
    /**
     * The navigator is built from the activity's router. A null activity ends in
     * NullPointerException.
     */
    public final ScreenNavigator provideActivityPresenter(LiveDrawingExportActivity activity) {
        if (activity != null) {
            return new ScreenNavigator(activity.getRouter());
        }
        i_2.a("activity");
        throw null;
    }

    /**
     * A null Context ends in NullPointerException.
     */
    public final SampleManager provideImageLoader(Context context) {
        if (context != null) {
            return new SampleManager(context);
        }
        i_2.a("context");
        throw null;
    }

    public final StrokeManager provideSettings() {
        return new StrokeManager();
    }
}
