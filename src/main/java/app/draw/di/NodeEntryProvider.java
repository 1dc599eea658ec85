package app.draw.di;

import f.a.a_2;

public class NodeEntryProvider implements a_2{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Each call creates a new NodeEntry tied to outer; a null outer throws
        // NullPointerException.
        return outer.new NodeEntry(null);
    }
    
    public NodeEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
