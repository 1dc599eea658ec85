package app.draw.di;

import f.a.a_2;

public class JobEntryProvider implements a_2{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Each call creates a new JobEntry tied to outer; a null outer throws
        // NullPointerException.
        return outer.new JobEntry(null);
    }
    
    public JobEntryProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
