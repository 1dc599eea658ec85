/*
 * Hands out a new AlbumListInjectorBuilder, bound to the held ExportComponent, on every get call.
 */
package app.draw.di;

import javax.inject.Provider;

public class FrameEntryProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // A null outer makes this throw NullPointerException.
        return outer.new AlbumListInjectorBuilder(null);
    }
    
    public FrameEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
