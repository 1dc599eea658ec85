/*
 * Base for actions that share an exported file through the system chooser. getFilePath prefers an
 * explicit exportPath; otherwise it picks one of three rotating GIF names in the external cache
 * directory and keeps it for this action. shareUri builds an ACTION_SEND intent and opens a
 * chooser. On Android 5.1 and later, the chooser is given an IntentSender so a broadcast reports
 * the chosen target.
 */
package app.share;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

public abstract class ShareAction extends MediaExportAction {

    public String cachedExportPath;
    /**
     * fileIndex is static, so the rotation continues across all ShareAction instances.
     */
    public static int fileIndex;

    public void shareUri(Uri uri) {
        timber.log.Timber.d("doNextAction : share Uri = %s", new Object[]{uri});
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // A uri containing "images", such as one under MediaStore's images collection, is sent as
        // image/gif; any other uri is sent as video/mp4.
        shareIntent.setType(uri.toString().contains("images") ? "image/gif" : "video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // This extra is always image/gif, whatever type was set above.
        shareIntent.putExtra("mimeType", "image/gif");
        try {
            Intent chooser;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Intent receiver = new Intent("action_share_chosen_component");
                // The system sends the action_share_chosen_component broadcast through this
                // PendingIntent when the user picks a target.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, receiver, PendingIntent.FLAG_IMMUTABLE);
                chooser = Intent.createChooser(shareIntent, null, pendingIntent.getIntentSender());
            } else {
                chooser = Intent.createChooser(shareIntent, null);
            }
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.d(e, "Failed to start", new Object[0]);
        }
    }

    @Override
    public String getFilePath() {
        if (exportPath != null) {
            return exportPath;
        }
        if (cachedExportPath == null) {
            // Cycles through three cache file names.
            fileIndex++;
            if (fileIndex > 2) {
                fileIndex = 0;
            }
            StringBuilder sb = new StringBuilder();
            // getExternalCacheDir returns null when external storage is unavailable, and the call
            // here then throws. The name always ends in .gif, whatever extension is set.
            sb.append(context.getExternalCacheDir().getAbsolutePath()
                    + File.separatorChar).append("LiveMessage").append('_').append(fileIndex).append(".gif");
            cachedExportPath = sb.toString();
        }

        timber.log.Timber.d("getExportFilePath = %s", new Object[]{cachedExportPath});

        return cachedExportPath;
    }

    public ShareAction(Context context) {
        super(context);
    }
}
