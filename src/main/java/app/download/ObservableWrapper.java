package app.download;

import io.reactivex.SingleOnSubscribe;

/**
 * Only stores source, startIndex and count given at construction.
 */
public final class ObservableWrapper<T> implements SingleOnSubscribe<T> {
    public final com.giphy.sdk.core.network.api.GPHApiClient source;
    public final int startIndex;
    public final int count;

    public ObservableWrapper(com.giphy.sdk.core.network.api.GPHApiClient source, int startIndex, int count) {
        this.source = source;
        this.startIndex = startIndex;
        this.count = count;
    }

}
