package app.rx;

import b.v.Q;

import e.b.n_2;

public final class RxSchedulers implements SchedulerProvider {

    public static RxSchedulers instance;

    public static final Companion companion = new Companion();

    /**
     * Fails fast with NullPointerException when no main-thread scheduler is set; the plugin hook
     * only ever sees a non-null scheduler.
     */
    public n_2 mainThread() {
        n_2 scheduler = e.b.a.a.b_2.a;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // An installed plugin hook may replace the scheduler.
            e.b.d.d_2 handler = Q.k;
            if (handler != null) {
                scheduler = (n_2) Q.a(handler, scheduler);
            }
            return scheduler;
        }
    }

    public n_2 io() {
        n_2 scheduler = e.b.h.b_2.b;
        // An installed plugin hook may replace the scheduler.
        e.b.d.d_2 handler = e.b.b.c_2.h_3;
        if (handler != null) {
            scheduler = (n_2) e.b.b.c_2.a(handler, scheduler);
        }
        return scheduler;
    }


    public RxSchedulers() {
    }


    public static final class Companion {

        public Companion() {
        }

        /**
         * Locking on the Companion makes check-and-create atomic, so concurrent first calls share
         * one instance.
         */
        public final SchedulerProvider getInstance() {
            synchronized (this) {
                if (instance == null) {
                    instance = new RxSchedulers();
                }
                return instance;
            }
        }
    }
}
