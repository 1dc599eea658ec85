package app.download;

/**
 * Receives the progress of a download whose body ProgressResponseBody wraps. It has no members:
 * ProgressSource reaches the event bus through DownloadProgressListenerImpl.
 */
public interface DownloadProgressListener {
}
