/*
 * Hands out a new PaintInjectorBuilder, bound to the held ExportComponent, on every get call.
 */
package app.draw.di;

import javax.inject.Provider;

public class ListEntryProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // A null outer makes this throw NullPointerException.
        return outer.new PaintInjectorBuilder(null);
    }
    
    public ListEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
