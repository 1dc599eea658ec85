/*
 * Wraps the body of download responses so that reading them reports progress. The interceptor lets
 * the request proceed and inspects the response. A body is wrapped in a ProgressResponseBody only
 * when the content-type is exactly application/octet-stream and the request carried a non-empty
 * download-identifier header, which DownloadService sets. The wrapped body gets a
 * DownloadProgressListenerImpl pointing back here, and through it ProgressSource later reaches the
 * eventBus field. Every other response is rebuilt with its original body.
 */
package app.download;

import app.files.EventBus;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadInterceptor implements Interceptor {
    public final EventBus eventBus;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        if(chain == null) Intrinsics.checkParameterIsNotNull(chain, "chain");
        // The chain is cast to OkHttp's RealInterceptorChain, so this interceptor only works
        // inside a real OkHttp call.
        Response originalResponse = ((okhttp3.internal.http.RealInterceptorChain) chain).proceed(((okhttp3.internal.http.RealInterceptorChain) chain).request());
        Response.Builder builder = originalResponse.newBuilder();
        String downloadIdentifier = originalResponse.request().headers().get("download-identifier");

        String contentType = originalResponse.headers().get("content-type");
        // The match is exact. A missing header compares as "" and fails, and a value with
        // parameters such as "; charset=..." also fails.
        boolean isOctetStream = Intrinsics.areEqual(contentType != null ? contentType : "", (Object) "application/octet-stream");
        boolean containsIdentifier;
        // A null or empty identifier means there is nothing to tag events with, so such responses
        // pass through unwrapped.
        if (downloadIdentifier != null && downloadIdentifier.length() != 0) containsIdentifier = true;
        else containsIdentifier = false;
        if (isOctetStream && containsIdentifier) {
            if (downloadIdentifier == null) Intrinsics.throwNpe();
            ResponseBody data = originalResponse.body();
            if (data == null) Intrinsics.throwNpe();

            Intrinsics.checkExpressionValueIsNotNull(data, "originalResponse.body()!!");
            DownloadProgressListener progressListener
                    = new DownloadProgressListenerImpl(this);
            // Nothing is reported yet; events start only when the caller reads from the wrapped
            // body's source.
            builder.body(new ProgressResponseBody(downloadIdentifier, data, progressListener));
        } else {
            ResponseBody body = originalResponse.body();
            builder.body(body);
        }
        Response response = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(response, "builder.build()");
        return response;
    }

    public DownloadInterceptor(EventBus eventBus) {
        if(eventBus == null)
            Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        this.eventBus = eventBus;
    }
}
