package app.download;

import io.reactivex.SingleOnSubscribe;

/**
 * Only stores source, startIndex and count given at construction.
 */
public final class ObservableWrapper<T> implements SingleOnSubscribe<T> {
    public final com.giphy.sdk.core.network.api.GPHApiClient source;
    public final int startIndex;
    public final int count;

    public ObservableWrapper(com.giphy.sdk.core.network.api.GPHApiClient source, int count, int startIndex) {
        this.source = source;
        this.startIndex = startIndex;
        this.count = count;
    }

    /**
     * Asks the GIF search service for the trending GIFs, count of them from startIndex on; the
     * answer reaches the emitter through GiphyCallback.
     */
    @Override
    public void subscribe(io.reactivex.SingleEmitter<T> emitter) {
        if (emitter == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            throw null;
        }
        this.source.trending(com.giphy.sdk.core.models.enums.MediaType.gif, this.count, this.startIndex, null,
                new GiphyCallback(emitter));
    }

}
