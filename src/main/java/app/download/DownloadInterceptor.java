package app.download;

import app.files.EventBus;

import h.b.b.i_2;

import j.B;
import j.M;
import j.O;

/**
 * Wraps matching response bodies so reads publish DownloadInfo progress events.
 */
public final class DownloadInterceptor implements B {
    public final EventBus eventBus;

    @Override
    public M a(B.a_2 chain) {
        if(chain == null) i_2.a("chain");
        M originalResponse = ((j.a.c.g_2) chain).a(((j.a.c.g_2) chain).f);
        M.a_2 builder = originalResponse.j();
        // The identifier is read back under the same "download-identifier" name DownloadService
        // sends.
        String downloadIdentifier = originalResponse.a.c_4.a("download-identifier");

        String contentType = originalResponse.f.a("content-type");
        // A missing content type counts as empty, so it never matches; any parameters after the
        // type also prevent a match.
        boolean isOctetStream = i_2.a(contentType != null ? contentType : "", (Object) "application/octet-stream");
        boolean containsIdentifier;
        if (downloadIdentifier != null && downloadIdentifier.length() != 0) containsIdentifier = true;
        else containsIdentifier = false;
        // Only octet-stream responses with a non-empty identifier get progress tracking.
        if (isOctetStream && containsIdentifier) {
            if (downloadIdentifier == null) i_2.a();
            O data = originalResponse.g;
            if (data == null) i_2.a();

            i_2.a(data, "originalResponse.body()!!");
            DownloadProgressListener progressListener
                    = new DownloadProgressListenerImpl(this);
            builder.g = new ProgressResponseBody(downloadIdentifier, data, progressListener);
        } else {
            // Other responses pass through with their original body.
            O body = originalResponse.g;
            builder.g = body;
        }
        M response = builder.a();
        i_2.a(response, "builder.build()");
        return response;
    }

    public DownloadInterceptor(EventBus eventBus) {
        if(eventBus == null)
            i_2.a("eventBus");
        this.eventBus = eventBus;
    }
}
