package app.draw.di;

import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;

import d.a.a_2;

/**
 * Injection contract for LiveDrawingExportActivity. Base is declared for the same activity type.
 */
public interface ExportActivityInjector extends a_2<LiveDrawingExportActivity> {
    abstract class Base extends a_2.a_3<LiveDrawingExportActivity> {
    }
}
