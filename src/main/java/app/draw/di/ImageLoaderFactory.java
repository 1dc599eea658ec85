/*
 * Dagger factory that produces a new SampleManager on each get(). It reads a Context from its
 * provider and passes it to DrawingModule.provideImageLoader, which throws if that Context is
 * null.
 */
package app.draw.di;

import android.content.Context;

import app.sample.SampleManager;

import b.v.Q;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final DrawingModule module;

    @Override
    public Object get() {
        SampleManager provideImageLoader = this.module.provideImageLoader(this.contextProvider.get());
        Q.b(provideImageLoader, "Cannot return null from a non-@Nullable @Provides method");
        return provideImageLoader;
    }

    public ImageLoaderFactory(DrawingModule drawingModule, Provider<Context> provider) {
        this.module = drawingModule;
        this.contextProvider = provider;
    }
}
