package app.startup;

public final class CrashReportingTree extends o.a.b_2.a_2 {
    @Override
    public void a(int priority, String tag, String message, Throwable t) {
        if (message == null) {
            h.b.b.i_2.a("message");
            throw null;
        }
        // Verbose, debug and info messages are not reported
        if (!(priority == 2 || priority == 3 || priority == 4)) {
            c.g.a.a_2.s();
            c.g.a.a_2.t().g.a("priority", priority);
            c.g.a.a_2.s();
            c.g.a.a_2.t().g.a("tag", tag);
            c.g.a.a_2.s();
            c.g.a.a_2.t().g.a("message", message);
            // Without a throwable, the message is wrapped in a new Exception so a report is still
            // sent.
            if (t == null) {
                c.g.a.a_2.a(new Exception(message));
            } else {
                c.g.a.a_2.a(t);
            }
        }
    }
}
