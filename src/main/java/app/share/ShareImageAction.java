/*
 * Resolves the content uri for exportPath and returns whether one was found. No chooser opens,
 * because this class overrides shareUri with an empty method and execute never calls it.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

import app.files.MediaUtils;

public final class ShareImageAction extends ShareAction {

    // Does nothing for this action.
    @Override
    public void shareUri(Uri uri) {
    }

    @Override
    public boolean execute() {

        Uri contentUri = MediaUtils.getMediaUri(context, exportPath);

        if (contentUri == null) {
            timber.log.Timber.e("getImageContentUriFromFilePath failed from %s", new Object[]{exportPath});

            return false;
        } else {
            timber.log.Timber.d("doNextAction : share Uri = %s", new Object[]{contentUri});
            // The listener is not notified on either outcome; callers rely on the return value
            // alone.
            return true;
        }
    }

    public ShareImageAction(Context context) {
        super(context);
    }
}
