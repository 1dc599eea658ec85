/*
 * Hands out a new FragmentInjectorBuilder, bound to the held ExportComponent, on every get call.
 */
package app.draw.di;

import javax.inject.Provider;

public class ActionEntryProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // A null outer makes this throw NullPointerException.
        return outer.new FragmentInjectorBuilder(null);
    }
    
    public ActionEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
