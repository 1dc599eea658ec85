package app.draw.di;

import f.a.a_2;

public class ActionEntryProvider implements a_2{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Each call creates a new ActionEntry tied to outer; a null outer throws
        // NullPointerException.
        return outer.new ActionEntry(null);
    }
    
    public ActionEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
