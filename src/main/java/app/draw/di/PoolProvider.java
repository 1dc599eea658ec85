/*
 * Hands out a new ExportInjectorBuilder, bound to the held ExportComponent, on every get call.
 */
package app.draw.di;

import javax.inject.Provider;

public class PoolProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Raw Provider, so callers receive Object and must cast.
        return outer.new ExportInjectorBuilder(null);
    }
    
    public PoolProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
