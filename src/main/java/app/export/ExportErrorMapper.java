package app.export;

import app.export.error.EngineException;
import app.rx.RxSchedulers;
import app.model2.MediaKind;
import app.storage.AppPreferences;

import e.b.d.d_2;
import e.b.g_2;

import java.util.concurrent.TimeUnit;

/**
 * Decides per export error whether to retry. Only an EngineException from QUARAM leads to a retry;
 * everything else ends the export with that error.
 */
public final class ExportErrorMapper<T, R> implements d_2 {
    public final ExportRetryMapper retryMapper;

    public ExportErrorMapper(ExportRetryMapper presenters) {
        this.retryMapper = presenters;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th == null) {
            h.b.b.i_2.a("throwable");
            throw null;
        } else if (th instanceof EngineException) {
            EngineException mediaRecordException = (EngineException) th;
            if (mediaRecordException.getEngine() == MediaKind.QUARAM) {
                // switch the render engine to BurstLinker and retry after a short delay
                AppPreferences appSettings = this.retryMapper.presenter.appSettings;
                MediaKind engine = MediaKind.BURSTLINKER;
                if (engine != null) {
                    // Saved before the timer starts, so the retried run reads the new engine in
                    // ExportEmitter. The 100 ms signal arrives on the main thread.
                    appSettings.sharedPreferences.edit().putString("render", engine.name()).apply();
                    return g_2.a(100L, TimeUnit.MILLISECONDS).a(((RxSchedulers) this.retryMapper.presenter.threadScheduler).mainThread());
                }
                h.b.b.i_2.a("engine");
                throw null;
            }
            mediaRecordException.getEngine();
            MediaKind fallback = MediaKind.BURSTLINKER;
            // Errors from other engines are passed on unchanged.
            return g_2.b(th);
        } else {
            return g_2.b(th);
        }
    }
}
