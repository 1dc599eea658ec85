package app.download;

import app.files.EventBus;
import app.model2.DownloadInfo;

import h.b.b.i_2;

import k.A;
import k.l_2;

/**
 * Counts bytes as they are read and publishes a DownloadInfo after every read.
 */
public final class ProgressSource extends l_2 {
    public long bytesRead;
    public final ProgressResponseBody body;

    @Override
    public long b(k.g_2 sink, long byteCount) {
        if(sink == null) i_2.a("sink");
        // A result of -1 is not added, so the running total never falls.
        long bytesRead = this.a.b(sink, byteCount);
        if (bytesRead != -1L) {
            // Example: reads of 8192 and 1000 bytes give a running total of 9192.
            this.bytesRead += bytesRead;
        }

        DownloadProgressListener progressListener = ProgressResponseBody.getProgressListener(body);
        String downloadIdentifier = ProgressResponseBody.getDownloadIdentifier(body);
        long downloadedBytes = this.bytesRead;
        long totalBytes = ProgressResponseBody.getResponseBody(body).i();
        // Any listener other than DownloadProgressListenerImpl fails this cast.
        DownloadProgressListenerImpl listener = (DownloadProgressListenerImpl) progressListener;
        if(downloadIdentifier == null) i_2.a("identifier");
        EventBus eventBus = listener.interceptor.eventBus;
        DownloadInfo downloadInfo = new DownloadInfo(downloadIdentifier, totalBytes, downloadedBytes);
        // Also published on the read that returns -1, repeating the final total.
        eventBus.subject.onNext(downloadInfo);
        return bytesRead;
    }

    public ProgressSource(ProgressResponseBody body, A source, A delegate) {
        super(delegate);
        this.body = body;
    }
}
