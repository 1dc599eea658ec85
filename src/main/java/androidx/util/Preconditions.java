package androidx.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The app's Rx helper kept under this package name: Kotlin's `disposables += disposable`.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void plusAssign(CompositeDisposable disposables, Disposable disposable) {
        disposables.add(disposable);
    }
}
