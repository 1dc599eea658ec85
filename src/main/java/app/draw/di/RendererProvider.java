/*
 * Hands out a new MessageInjectorBuilder, bound to the held ExportComponent, on every get call.
 */
package app.draw.di;

import javax.inject.Provider;

public class RendererProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // A null outer makes this throw NullPointerException.
        return outer.new MessageInjectorBuilder(null);
    }
    
    public RendererProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
