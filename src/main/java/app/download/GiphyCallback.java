/*
 * Bridges the GIF SDK's completion callback into an RxJava SingleEmitter: a non-null data list
 * succeeds the emitter, and every other outcome fails it.
 */
package app.download;

import io.reactivex.SingleEmitter;

import java.util.List;
import java.util.NoSuchElementException;

public final class GiphyCallback implements com.giphy.sdk.core.network.api.CompletionHandler<com.giphy.sdk.core.network.response.ListMediaResponse> {

    public final SingleEmitter emitter;

    public GiphyCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public void onComplete(com.giphy.sdk.core.network.response.ListMediaResponse result, Throwable error) {
        SingleEmitter target;
        if (result == null) {
            target = this.emitter;
            // A null result always fails with this exception, replacing any error the SDK passed.
            error = new NoSuchElementException("Giphy network error");
        } else {
            if (result.getData() == null) {
                target = this.emitter;
                // The SDK's own error is kept when present; a generic exception is used only when
                // there is none.
                if (error == null) {
                    error = new RuntimeException("Empty exception");
                }
            } else {
                List list = result.getData();
                if (list == null) list = kotlin.collections.EmptyList.INSTANCE;
                this.emitter.onSuccess(list);
                return;
            }
        }

        target.onError(error);
    }
}
