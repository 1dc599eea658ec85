package app.draw.di;

import f.a.a_2;

public class HistoryEntryProvider implements a_2{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Each call creates a new HistoryEntry tied to outer; a null outer throws
        // NullPointerException.
        return outer.new HistoryEntry(null);
    }
    
    public HistoryEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
