/*
 * Dagger injector for CollectionController bound to LiveDrawingScreen; Base is the builder that
 * the Android injection setup subclasses.
 */
package app.collection.contract;

import app.export.LiveDrawingScreen;
import app.collection.ui.CollectionController;

import dagger.android.AndroidInjector;

public interface CollectionPresenter extends AndroidInjector<CollectionController<LiveDrawingScreen>> {
    abstract class Base extends AndroidInjector.Builder<CollectionController<LiveDrawingScreen>> {}
}
