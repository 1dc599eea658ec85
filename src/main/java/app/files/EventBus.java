package app.files;

import e.b.i.PublishSubject;
import h.b.b.Intrinsics;

public final class EventBus {

    /**
     * Null events are rejected. A PublishSubject keeps no past events, so subscribers see only
     * events published later.
     */
    public final void publish(Object event) {
        if (event == null) {
            Intrinsics.a("event");
            throw null;
        }

        this.subject.a(event);
    }

    public EventBus() {
        PublishSubject<Object> subject = new PublishSubject<>();
        Intrinsics.a(subject, "PublishSubject.create()");
        this.subject = subject;
    }

    public final PublishSubject<Object> subject;
}
