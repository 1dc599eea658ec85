/*
 * Contract for one piece of startup work, run as an RxJava Completable.
 */
package app.startup2;

import io.reactivex.Completable;

public interface StartupTask {
  Completable execute();
}
