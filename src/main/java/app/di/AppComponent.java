package app.di;

import app.rx.SchedulerProvider;

/**
 * The application-wide component: the objects every screen's injector reads.
 */
public interface AppComponent {
    SchedulerProvider threadScheduler();
}
