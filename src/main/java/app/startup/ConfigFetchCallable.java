/*
 * Callable that, each time it is called, reads the application's start tasks through get() and
 * returns an Observable emitting them in iteration order.
 */
package app.startup;

import com.gartenex.livemessage.LiveMessageApplication;

import java.util.concurrent.Callable;

public final class ConfigFetchCallable<V> implements Callable {
    public final LiveMessageApplication application;

    @Override
    public Object call() {
        return io.reactivex.Observable.fromIterable((Iterable) this.application.getAppStartTasks().get());
    }

    public ConfigFetchCallable(LiveMessageApplication application) {
        this.application = application;
    }
}
