/*
 * Dagger-Android injector contract for LiveDrawingExportActivity, plus an abstract Builder base
 * for creating injector instances.
 */
package app.draw.di;

import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import dagger.android.AndroidInjector;

public interface ExportActivityInjector extends AndroidInjector<LiveDrawingExportActivity> {
    abstract class Base extends AndroidInjector.Builder<LiveDrawingExportActivity> {
    }
}
