/*
 * Hands out a new ActivityInjectorBuilder, bound to the held ExportComponent, on every get call.
 */
package app.draw.di;

import javax.inject.Provider;

public class HistoryEntryProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // A null outer makes this throw NullPointerException.
        return outer.new ActivityInjectorBuilder(null);
    }
    
    public HistoryEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
