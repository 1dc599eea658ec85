package app.draw.di;

import f.a.a_2;

public class PoolProvider implements a_2{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Each call creates a new Pool, never a shared one; a null outer throws
        // NullPointerException.
        return outer.new Pool(null);
    }
    
    public PoolProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
