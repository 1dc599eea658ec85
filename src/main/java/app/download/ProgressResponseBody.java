/*
 * A response body that passes content type and length straight through from the wrapped body but
 * hands out a byte-counting source. source() builds one buffered ProgressSource on first call and
 * returns that same instance afterwards, so a single running byte count belongs to the body. The
 * static getters let ProgressSource read the identifier, listener and wrapped body for each event.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    /**
     * Null until the first source() call; it is filled there and then reused.
     */
    public okio.BufferedSource bufferedSource;
    public final String downloadIdentifier;
    public final ResponseBody responseBody;
    public final DownloadProgressListener progressListener;

    //  access to fields
    public static final String getDownloadIdentifier(ProgressResponseBody body) {
        return body.downloadIdentifier;
    }
    public static final DownloadProgressListener getProgressListener(ProgressResponseBody body) {
        return body.progressListener;
    }
    public static final ResponseBody getResponseBody(ProgressResponseBody body) {
        return body.responseBody;
    }


    @Override
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public long contentLength() {
        // This can be -1 when the server sent no length, and it flows unchanged into each
        // DownloadInfo as totalBytes.
        return this.responseBody.contentLength();
    }

    @Override
    public okio.BufferedSource source() {
        // Caching matters here: a second wrapper over the same underlying source would restart the
        // count at zero.
        if (this.bufferedSource == null) {
            okio.BufferedSource source = this.responseBody.source();
            Intrinsics.checkExpressionValueIsNotNull(source, "responseBody.source()");
            ProgressResponseBody body = this;
            // The same source is passed twice; ProgressSource forwards reads only to its third
            // argument.
            this.bufferedSource = Okio.buffer(new ProgressSource(body, source, source));
        }
        okio.BufferedSource result = this.bufferedSource;
        if (result == null) Intrinsics.throwNpe();
        return result;
    }

    /**
     * All three arguments are rejected when null.
     */
    public ProgressResponseBody(String downloadIdentifier, ResponseBody responseBody, DownloadProgressListener progressListener) {
        if(downloadIdentifier == null) Intrinsics.checkParameterIsNotNull(downloadIdentifier, "downloadIdentifier");
        if(responseBody == null) Intrinsics.checkParameterIsNotNull(responseBody, "responseBody");
        if(progressListener == null) Intrinsics.checkParameterIsNotNull(progressListener, "progressListener");
        this.downloadIdentifier = downloadIdentifier;
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }
}
