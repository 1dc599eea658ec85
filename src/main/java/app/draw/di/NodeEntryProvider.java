/*
 * Hands out a new EditorInjectorBuilder, bound to the held ExportComponent, on every get call.
 */
package app.draw.di;

import javax.inject.Provider;

public class NodeEntryProvider implements Provider{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // A null outer makes this throw NullPointerException.
        return outer.new EditorInjectorBuilder(null);
    }
    
    public NodeEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
