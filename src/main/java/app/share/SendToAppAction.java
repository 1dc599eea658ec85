/*
 * Hands the exported file back to a calling app. It builds an ACTION_SEND intent aimed at
 * packageName, carrying the file's content uri and MIME type, sets that intent as the Activity
 * result and reports success. It reads exportPath directly, not getFilePath, so exportPath must be
 * set before execute.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.files.MediaUtils;

public final class SendToAppAction extends MediaExportAction {

    public final String packageName;

    @Override
    public boolean execute() {
        Uri contentUri = MediaUtils.getMediaUri(this.context, exportPath);
        // On failure the listener is not notified; only the false return signals it.
        if (contentUri == null) {
            timber.log.Timber.e("getContentUriFromFilePath failed from %s", new Object[]{exportPath});
            return false;
        } else {
            Context context = this.context;

            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage(packageName);
            intent.putExtra("android.intent.extra.STREAM", contentUri);
            intent.setType(MediaUtils.getMimeType(exportPath));
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content uri.
            intent.addFlags(1);

            // -1 is Activity.RESULT_OK. The result is set only when the context is an Activity,
            // and the caller receives it once that activity finishes.
            if (context instanceof Activity) {
                ((Activity) context).setResult(-1, intent);
            }

            if (listener != null) {
                listener.onSuccess();
            }
            return true;
        }
    }

    public SendToAppAction(Context context, String packageName) {
        super(context);
        this.packageName = packageName;
    }
}
