package app.draw.di;

import f.a.a_2;

public class DocumentEntryProvider implements a_2{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Each call creates a new DocumentEntry tied to outer; a null outer throws
        // NullPointerException.
        return outer.new DocumentEntry(null);
    }
    
    public DocumentEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
