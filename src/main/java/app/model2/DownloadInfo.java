/*
 * An immutable progress snapshot for one download; percent is worked out once, in the constructor.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfo {
    public final String downloadIdentifier;
    public final long totalBytes;
    public final long downloadedBytes;
    public final int percent;

    public DownloadInfo(String downloadIdentifier, long totalBytes, long downloadedBytes) {
        super();
        if(downloadIdentifier == null) Intrinsics.checkParameterIsNotNull(downloadIdentifier, "downloadIdentifier");
        this.downloadIdentifier = downloadIdentifier;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
        // This is the byte count per percent. For example, a total of 2000 gives 20.0, and 500
        // downloaded bytes give 500 / 20.0 = 25. A total of -1 gives a negative percent, and a
        // total of 0 gives a division by 0.0.
        float percent = totalBytes / 100.0F;
        this.percent = (int)((float) downloadedBytes / percent);
    }
}
