/*
 * Saves the exported file to the gallery by inserting it into MediaStore. Success goes through
 * onFileShared to the listener's onSuccess.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

public final class SaveToGalleryAction extends MediaExportAction {

    @Override
    public boolean execute() {
        timber.log.Timber.d("doNextAction()", new Object[0]);

        Uri uri = insertToMediaStore();

        if (uri == null) {
            timber.log.Timber.e("Fail to insert to MediaStore", new Object[0]);
            // On failure the file is deleted and onFailure is reported before returning false.
            discardFile();
            return false;
        } else {
            onFileShared(uri);
            return true;
        }
    }

    public SaveToGalleryAction(Context context) {
        super(context);
    }
}
