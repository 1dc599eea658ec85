package app.draw.di;

import android.content.Context;

import app.sample.SampleManager;

import b.v.Q;

import d.b.b_2;

import f.a.a_2;

/**
 * Each get() reads the Context from its provider and builds a new SampleManager.
 */
public final class ImageLoaderFactory implements b_2 {
    public final a_2<Context> contextProvider;
    public final DrawingModule module;

    @Override
    public Object get() {
        SampleManager provideImageLoader = this.module.provideImageLoader(this.contextProvider.get());
        Q.b(provideImageLoader, "Cannot return null from a non-@Nullable @Provides method");
        return provideImageLoader;
    }

    /**
     * The module and provider are kept as given and used lazily in get().
     */
    public ImageLoaderFactory(DrawingModule drawingModule, a_2<Context> provider) {
        this.module = drawingModule;
        this.contextProvider = provider;
    }
}
