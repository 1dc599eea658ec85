/*
 * Hands out a new GalleryGridInjectorBuilder, bound to the held ExportComponent, on every get
 * call.
 */
package app.draw.di;

import javax.inject.Provider;

public class DocumentEntryProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // A null outer makes this throw NullPointerException.
        return outer.new GalleryGridInjectorBuilder(null);
    }
    
    public DocumentEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
