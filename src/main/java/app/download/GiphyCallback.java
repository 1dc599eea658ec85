package app.download;

import e.b.p;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Hands a successful list to the emitter, otherwise passes it an error.
 */
public final class GiphyCallback implements c.j.a.a.b.a.a_2<c.j.a.a.b.c.c_2> {

    public final p emitter;

    public GiphyCallback(p emitter) {
        this.emitter = emitter;
    }

    public void a(c.j.a.a.b.c.c_2 result, Throwable error) {
        p target;
        // With no result, any error passed in is replaced by NoSuchElementException.
        if (result == null) {
            target = this.emitter;
            error = new NoSuchElementException("Giphy network error");
        } else {
            if (result.getData() == null) {
                target = this.emitter;
                // With no data, the error passed in is kept; only a missing one becomes "Empty
                // exception".
                if (error == null) {
                    error = new RuntimeException("Empty exception");
                }
            } else {
                // When data is present, the error argument is ignored.
                List list = result.getData();
                if (list == null) list = h.a.e_2.a;
                this.emitter.a(list);
                return;
            }
        }

        target.a(error);
    }
}
