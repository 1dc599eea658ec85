package app.storage;

import app.model2.DownloadInfo;

import e.b.m_2;

import h.b.b.i_2;

/**
 * Passes bus events on to subject, keeping only DownloadInfo items whose downloadIdentifier equals
 * eventKey.
 */
public final class BusEventObserver implements m_2 {
    public final e.b.i.b_2 subject;
    public final String eventKey;

    @Override
    public void a(e.b.b.b_2 d) {
        if (d == null) {
            i_2.a("d");
            throw null;
        }
    }

    @Override
    public void a(Object event) {
        // An event that is not a DownloadInfo fails here with ClassCastException.
        DownloadInfo info = (DownloadInfo) event;
        if (info == null) {
            i_2.a("event");
            throw null;
        }

        if (i_2.a((Object) info.downloadIdentifier, (Object) this.eventKey)) {
            this.subject.a(info);
        }

    }

    /**
     * Completion and errors are passed on unfiltered.
     */
    @Override
    public void a() {
        this.subject.a();
    }

    @Override
    public void a(Throwable e) {
        if (e == null) {
            i_2.a("e");
            throw null;
        }

        this.subject.a(e);
    }


    public BusEventObserver(e.b.i.b_2 subject, String eventKey) {
        this.subject = subject;
        this.eventKey = eventKey;
    }
}
