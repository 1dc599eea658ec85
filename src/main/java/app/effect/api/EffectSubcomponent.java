package app.effect.api;

import app.customize.CustomizeDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for the effect customize dialog; Builder is its builder.
 */
public interface EffectSubcomponent extends AndroidInjector<CustomizeDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<CustomizeDialogFragment> {}
}
