/*
 * Dagger factory whose get() asks DrawingModule.provideSettings for a StrokeManager. It needs no
 * provider because the module builds one without arguments.
 */
package app.draw.di;

import drawing.stroke.StrokeManager;

import b.v.Q;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory {
    public final DrawingModule module;

    @Override
    public Object get() {
        StrokeManager provideSettings = this.module.provideSettings();
        Q.b(provideSettings, "Cannot return null from a non-@Nullable @Provides method");
        return provideSettings;
    }

    public SettingsFactory(DrawingModule drawingModule) {
        this.module = drawingModule;
    }
}
