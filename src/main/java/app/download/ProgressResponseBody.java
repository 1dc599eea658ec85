package app.download;

import h.b.b.i_2;

import j.C;
import j.O;

import k.s;

/**
 * Delegates to the wrapped body, with reads routed through a ProgressSource.
 */
public final class ProgressResponseBody extends O {
    public k.i_2 bufferedSource;
    public final String downloadIdentifier;
    public final O responseBody;
    public final DownloadProgressListener progressListener;

    //  access to fields
    public static final String getDownloadIdentifier(ProgressResponseBody body) {
        return body.downloadIdentifier;
    }
    public static final DownloadProgressListener getProgressListener(ProgressResponseBody body) {
        return body.progressListener;
    }
    public static final O getResponseBody(ProgressResponseBody body) {
        return body.responseBody;
    }


    @Override
    public C j() {
        return this.responseBody.j();
    }

    @Override
    public long i() {
        // Same value as the wrapped body; ProgressSource uses it as totalBytes.
        return this.responseBody.i();
    }

    @Override
    public k.i_2 k() {
        // The wrapper is built once and cached, so later calls share it and its running byte
        // count.
        if (this.bufferedSource == null) {
            k.i_2 source = this.responseBody.k();
            i_2.a(source, "responseBody.source()");
            ProgressResponseBody body = this;
            this.bufferedSource = s.a(new ProgressSource(body, source, source));
        }
        k.i_2 result = this.bufferedSource;
        if (result == null) i_2.a();
        return result;
    }

    /**
     * Identifier, body and listener are all required.
     */
    public ProgressResponseBody(String downloadIdentifier, O responseBody, DownloadProgressListener progressListener) {
        if(downloadIdentifier == null) i_2.a("downloadIdentifier");
        if(responseBody == null) i_2.a("responseBody");
        if(progressListener == null) i_2.a("progressListener");
        this.downloadIdentifier = downloadIdentifier;
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }
}
