/*
 * Broadcasts arbitrary non-null objects through one RxJava PublishSubject, which subscribers reach
 * through the public subject field. Only observers subscribed before a publish call receive that
 * event, because PublishSubject does not replay.
 */
package app.files;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class EventBus {

    /**
     * A null event is rejected with an exception before it reaches the subject, because RxJava
     * subjects do not accept null values.
     */
    public final void publish(Object event) {
        if (event == null) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            throw null;
        }

        this.subject.onNext(event);
    }

    public EventBus() {
        PublishSubject<Object> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.subject = subject;
    }

    public final PublishSubject<Object> subject;
}
