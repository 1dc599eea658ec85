/*
 * Hands out a new ShapeInjectorBuilder, bound to the held ExportComponent, on every get call.
 */
package app.draw.di;

import javax.inject.Provider;

public class JobEntryProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Raw Provider, so callers receive Object and must cast.
        return outer.new ShapeInjectorBuilder(null);
    }
    
    public JobEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
