/*
 * Dagger factory that builds a new ScreenNavigator on each get(). It reads the export activity
 * from its provider at call time and hands it to DrawingModule.provideActivityPresenter, which
 * wraps that activity's router; a null activity makes the module throw.
 */
package app.draw.di;

import app.base.ScreenNavigator;

import b.v.Q;

import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityPresenterFactory implements Factory {
    public final Provider<LiveDrawingExportActivity> activityProvider;
    public final DrawingModule module;

    @Override
    public Object get() {
        ScreenNavigator provideActivityPresenter = this.module.provideActivityPresenter(this.activityProvider.get());
        Q.b(provideActivityPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideActivityPresenter;
    }

    public ActivityPresenterFactory(DrawingModule drawingModule, Provider<LiveDrawingExportActivity> provider) {
        this.module = drawingModule;
        this.activityProvider = provider;
    }
}
