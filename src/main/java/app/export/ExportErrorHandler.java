package app.export;

import h.b.a.b_2;
import h.d.d_2;

/**
 * Forwards a Throwable to ExportController.handleExportError on the bound controller; c, d and e
 * give that method's name, owner and signature.
 */
public final class ExportErrorHandler extends h.b.b.h_2 implements b_2 {
    public ExportErrorHandler(ExportController exportController) {
        super(1, exportController);
    }

    @Override
    public final String c() {
        return "onExportError";
    }

    @Override
    public final d_2 d() {
        return h.b.b.n_2.a(ExportController.class);
    }

    @Override
    public final String e() {
        return "onExportError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object a(Object o) {
        Throwable p1 = (Throwable) o;
        if (p1 != null) {
            ExportController.handleExportError((ExportController) this.c_4, p1);
            return h.j_2.a;
        }
        h.b.b.i_2.a("p1");
        throw null;
    }
}
