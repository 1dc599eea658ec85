/*
 * Filters DownloadInfo events from a bus into a PublishSubject. Only events whose
 * downloadIdentifier equals the given key are passed on, while completion and errors are relayed
 * unchanged.
 */
package app.storage;

import app.model2.DownloadInfo;

import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BusEventObserver implements Observer {
    public final io.reactivex.subjects.PublishSubject subject;
    public final String eventKey;

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        if (d == null) {
            Intrinsics.checkParameterIsNotNull(d, "d");
            throw null;
        }
    }

    @Override
    public void onNext(Object event) {
        // GifRepository subscribes this observer to ofType(DownloadInfo), so the cast holds there;
        // other event types would throw ClassCastException.
        DownloadInfo info = (DownloadInfo) event;
        if (info == null) {
            Intrinsics.checkParameterIsNotNull(info, "event");
            throw null;
        }

        // areEqual compares by value and is null-safe: an event with a null identifier matches
        // only when eventKey is also null.
        if (Intrinsics.areEqual((Object) info.downloadIdentifier, (Object) this.eventKey)) {
            this.subject.onNext(info);
        }

    }

    @Override
    public void onComplete() {
        // Bus completion or error ends the caller's subject too, whether or not any matching event
        // arrived.
        this.subject.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }

        this.subject.onError(e);
    }


    public BusEventObserver(io.reactivex.subjects.PublishSubject subject, String eventKey) {
        this.subject = subject;
        this.eventKey = eventKey;
    }
}
