/*
 * Registers a sample file with MediaStore. Its name is "LiveMessage_sample_" plus sampleName
 * instead of a timestamp, so the same sample always maps to the same file name. Unlike
 * SaveToGalleryAction, a failed insert leaves the file in place and does not notify the listener.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

public final class SampleExportAction extends MediaExportAction {

    public final String sampleName;

    public SampleExportAction(Context context, String sampleName) {
        super(context);
        this.sampleName = sampleName;
    }

    @Override
    public boolean execute() {
        // filePath must already be set, for example by getFilePath; otherwise the insert returns
        // null.
        Uri uri = insertToMediaStore();

        if (uri == null) {
            timber.log.Timber.e("Fail to insert to MediaStore", new Object[0]);
            return false;
        } else {
            onFileShared(uri);
            return true;
        }
    }

    @Override
    public String createTimestampName() {
        StringBuilder sb = new StringBuilder("LiveMessage");
        sb.append("_sample_").append(sampleName);
        String filename = sb.toString();
        return filename;
    }
}
