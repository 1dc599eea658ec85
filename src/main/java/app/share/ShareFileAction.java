/*
 * Shares the file at exportPath: it resolves the file's content uri and opens the chooser through
 * shareUri. It returns false when no uri is found. exportPath must be set, because execute reads
 * the field directly.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

import app.files.MediaUtils;

public final class ShareFileAction extends ShareAction {

    @Override
    public boolean execute() {
        Uri uri = MediaUtils.getMediaUri(context, exportPath);

        if (uri == null) {
            timber.log.Timber.e("getContentUriFromFilePath failed from " + exportPath, new Object[0]);

            return false;
        } else {
            timber.log.Timber.d("doNextAction : share Uri = %s", new Object[]{uri});

            // The listener is not called on either path; success here only means the chooser was
            // requested.
            shareUri(uri);
            return true;
        }
    }

    public ShareFileAction(Context context) {
        super(context);
    }
}
