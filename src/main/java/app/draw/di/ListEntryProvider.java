package app.draw.di;

import f.a.a_2;

public class ListEntryProvider implements a_2{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Each call creates a new ListEntry tied to outer; a null outer throws
        // NullPointerException.
        return outer.new ListEntry(null);
    }
    
    public ListEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
