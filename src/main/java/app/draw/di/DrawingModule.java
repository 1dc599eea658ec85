/*
 * Dagger module methods for the drawing export screen; each call creates a new object rather than
 * reusing one. The navigator is built from the activity's router and the sample manager from a
 * Context. Both throw on null input.
 */
package app.draw.di;

import android.content.Context;

import app.base.ScreenNavigator;
import app.sample.SampleManager;
import drawing.stroke.StrokeManager;

import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingModule {
    public final ScreenNavigator provideActivityPresenter(LiveDrawingExportActivity activity) {
        if (activity != null) {
            return new ScreenNavigator(activity.getRouter());
        }
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        throw null;
    }

    public final SampleManager provideImageLoader(Context context) {
        if (context != null) {
            return new SampleManager(context);
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        throw null;
    }

    public final StrokeManager provideSettings() {
        return new StrokeManager();
    }
}
