package app.draw.di;

import f.a.a_2;

public class RendererProvider implements a_2{
    public final ExportComponent outer;

    @Override
    public Object get(){
        // Each call creates a new Renderer tied to outer; a null outer throws
        // NullPointerException.
        return outer.new Renderer(null);
    }
    
    public RendererProvider(ExportComponent outer) {
        this.outer = outer;
    }
    
}
