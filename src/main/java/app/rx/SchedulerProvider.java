package app.rx;

/**
 * Declares no methods, so schedulers are reachable only through RxSchedulers itself.
 */
public interface SchedulerProvider {
}
