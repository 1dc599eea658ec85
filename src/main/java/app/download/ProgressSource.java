/*
 * A forwarding source that adds up the bytes read and posts a DownloadInfo on the interceptor's
 * event bus after every read. The body's total length and identifier are looked up on each call.
 */
package app.download;

import app.files.EventBus;
import app.model2.DownloadInfo;

import kotlin.jvm.internal.Intrinsics;

import okio.Source;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {
    /**
     * The running total across all reads; the -1 end-of-stream result is never added.
     */
    public long bytesRead;
    public final ProgressResponseBody body;

    @Override
    public long read(okio.Buffer sink, long byteCount) throws java.io.IOException {
        if(sink == null) Intrinsics.checkParameterIsNotNull(sink, "sink");
        long bytesRead = this.delegate().read(sink, byteCount);
        if (bytesRead != -1L) {
            this.bytesRead += bytesRead;
        }

        // An event is posted even when the read hit end of stream, so the last event repeats the
        // final total.
        DownloadProgressListener progressListener = ProgressResponseBody.getProgressListener(body);
        String downloadIdentifier = ProgressResponseBody.getDownloadIdentifier(body);
        long downloadedBytes = this.bytesRead;
        long totalBytes = ProgressResponseBody.getResponseBody(body).contentLength();
        // The cast requires the listener to be a DownloadProgressListenerImpl, which is the only
        // kind DownloadInterceptor creates.
        DownloadProgressListenerImpl listener = (DownloadProgressListenerImpl) progressListener;
        if(downloadIdentifier == null) Intrinsics.checkParameterIsNotNull(downloadIdentifier, "identifier");
        EventBus eventBus = listener.interceptor.eventBus;
        DownloadInfo downloadInfo = new DownloadInfo(downloadIdentifier, totalBytes, downloadedBytes);
        eventBus.subject.onNext(downloadInfo);
        // The delegate's count is returned unchanged, including -1, so callers see normal
        // end-of-stream behaviour.
        return bytesRead;
    }

    public ProgressSource(ProgressResponseBody body, Source source, Source delegate) {
        super(delegate);
        this.body = body;
    }
}
