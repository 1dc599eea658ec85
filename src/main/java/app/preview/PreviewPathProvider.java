package app.preview;

import h.b.b.i_2;
import h.b.b.j_2;

public final class PreviewPathProvider extends j_2 implements h.b.a.a_2 {
    public final PreviewFragment fragment;

    @Override
    public Object a() {
        // A missing or null "key_path" value throws rather than returning null.
        String path = this.fragment.i().getString("key_path");
        if (path == null) {
            i_2.a();
            throw null;
        } else {
            return path;
        }
    }

    public PreviewPathProvider(PreviewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }


}
