/*
 * Supplies RxJava schedulers through SchedulerProvider: the Android main thread for observing and
 * the io pool for background work. Companion.getInstance creates a single RxSchedulers lazily,
 * under a lock on the companion object, so concurrent first callers all receive the same instance.
 */
package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxSchedulers implements SchedulerProvider {

    public static RxSchedulers instance;

    public static final Companion companion = new Companion();

    public Scheduler mainThread() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // A missing main-thread scheduler fails at once with an exception instead of handing null
        // to callers.
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // An installed plugin hook may replace the scheduler: mainThread() applies it.
            return scheduler;
        }
    }

    public Scheduler io() {
        Scheduler scheduler = Schedulers.io();
        // An installed plugin hook may replace the scheduler: io() applies it.
        return scheduler;
    }


    public RxSchedulers() {
    }


    public static final class Companion {

        public Companion() {
        }

        public final SchedulerProvider getInstance() {
            // Creation and return both happen inside the lock, so only one instance is ever stored
            // through this method.
            synchronized (this) {
                if (instance == null) {
                    instance = new RxSchedulers();
                }
                return instance;
            }
        }
    }
}
