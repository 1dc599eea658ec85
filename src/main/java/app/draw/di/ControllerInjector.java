package app.draw.di;

import app.export.LiveDrawingScreen;

import d.a.a_2;

/**
 * Injection contract for LiveDrawingScreen, set up like ExportActivityInjector.
 */
public interface ControllerInjector extends a_2<LiveDrawingScreen> {

    abstract class Base extends a_2.a_3<LiveDrawingScreen> {}

}
