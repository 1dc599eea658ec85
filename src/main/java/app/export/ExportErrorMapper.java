/*
 * Maps each export error to a Flowable. An EngineException from the QUARAM engine stores
 * BURSTLINKER as the "render" preference and yields a 100 ms timer observed on the main thread.
 * Every other error, including other engines' EngineExceptions, is re-emitted unchanged as an
 * error.
 */
package app.export;

import app.export.error.EngineException;
import app.rx.RxSchedulers;
import app.model2.MediaKind;
import app.storage.AppPreferences;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public final class ExportErrorMapper<T, R> implements Function {
    public final ExportRetryMapper retryMapper;

    public ExportErrorMapper(ExportRetryMapper presenters) {
        this.retryMapper = presenters;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(th, "throwable");
            throw null;
        } else if (th instanceof EngineException) {
            EngineException mediaRecordException = (EngineException) th;
            if (mediaRecordException.getEngine() == MediaKind.QUARAM) {
                // switch the render engine to BurstLinker and retry after a short delay
                AppPreferences appSettings = this.retryMapper.presenter.appSettings;
                MediaKind engine = MediaKind.BURSTLINKER;
                if (engine != null) {
                    appSettings.sharedPreferences.edit().putString("render", engine.name()).apply();
                    // The timer's single item, not the preference write, is what the returned
                    // Flowable emits for this failure.
                    return Flowable.timer(100L, TimeUnit.MILLISECONDS).observeOn(((RxSchedulers) this.retryMapper.presenter.threadScheduler).mainThread());
                }
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(engine, "engine");
                throw null;
            }
            // Failures from other engines have no fallback: the error passes through, so a handler
            // built on this mapper ends with it.
            mediaRecordException.getEngine();
            MediaKind fallback = MediaKind.BURSTLINKER;
            return Flowable.error(th);
        } else {
            return Flowable.error(th);
        }
    }
}
