package app.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers that work is subscribed and observed on.
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler mainThread();
}
