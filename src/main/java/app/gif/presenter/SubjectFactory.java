/*
 * A Function0 passed to LazyKt.lazy in GifPresenter. Each invoke returns a new PublishSubject, and
 * the lazy wrapper keeps the first one it creates.
 */
package app.gif.presenter;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the progress subject on first use.
 */
public final class SubjectFactory extends Lambda implements Function0 {
  public static final SubjectFactory INSTANCE = new SubjectFactory();

  @Override
  public Object invoke() {
    return PublishSubject.create();
  }

  public SubjectFactory() {
    super(0);
  }
}
