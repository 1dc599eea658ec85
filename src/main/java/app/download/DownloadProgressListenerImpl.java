/*
 * A listener with no logic of its own; ProgressSource casts to it only to reach the interceptor's
 * eventBus.
 */
package app.download;

public final class DownloadProgressListenerImpl implements DownloadProgressListener {
    public final DownloadInterceptor interceptor;

    public DownloadProgressListenerImpl(DownloadInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
