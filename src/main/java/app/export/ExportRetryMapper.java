package app.export;

import e.b.b.c_2;
import e.b.d.d_2;
import e.b.e.b.b_2;
import e.b.g_2;

/**
 * Retry handler: each export error is flat-mapped through ExportErrorMapper. An error emitted
 * there stops further retries.
 */
public final class ExportRetryMapper<T, R> implements d_2 {
    public final ExportController presenter;

    public ExportRetryMapper(ExportController exportPresenterImpl) {
        this.presenter = exportPresenterImpl;
    }

    @Override
    public Object apply(Object obj) {
        g_2 errors = (g_2) obj;
        if (errors == null) {
            h.b.b.i_2.a("it");
            throw null;
        }
        // flat-maps every error through ExportErrorMapper
        ExportErrorMapper mapper = new ExportErrorMapper<>(this);
        int bufferSize = g_2.a;
        b_2.a(mapper, "mapper is null");
        b_2.a(bufferSize, "maxConcurrency");
        b_2.a(bufferSize, "bufferSize");
        g_2 result;
        // A scalar error source is mapped directly. Any other source goes through the general
        // flat-map, with the default buffer size used for both limits.
        if (errors instanceof e.b.e.c.h_2) {
            Object value = ((e.b.e.c.h_2) errors).call();
            result = value == null ? c_2.a(e.b.e.e.b.b_2.b) : c_2.a(new e.b.e.e.b.n_2(value, mapper));
        } else {
            result = c_2.a(new e.b.e.e.b.d_2(errors, mapper, false, bufferSize, bufferSize));
        }
        return result;
    }
}
