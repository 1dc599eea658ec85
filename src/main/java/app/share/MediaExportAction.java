/*
 * Base for actions that publish an exported GIF or MP4 file. getFilePath builds a timestamped name
 * and path once and records the time taken. insertToMediaStore registers the file with MediaStore
 * from these fields, choosing image or video columns by file type. Subclasses implement execute
 * and report through the listener: onComplete and onFileShared call onSuccess, and discardFile
 * removes the file and calls onFailure. filePath must be set, as getFilePath does, before
 * insertToMediaStore runs.
 */
package app.share;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import b.v.Q;

import app.files.MediaUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class MediaExportAction {
    public String filePath;
    public String title;
    public String displayName;
    public long dateTaken;
    public String extension;
    public String exportPath;
    public ExportListener listener;
    public Context context;

    public abstract boolean execute();

    public interface ExportListener {
        void onSuccess();

        void onFailure();
    }

    public void onComplete() {
        if (listener != null)
            listener.onSuccess();
    }

    public MediaExportAction(Context context) {
        // The extension stays gif unless setExtension chooses mp4.
        this.extension = "gif";
        this.context = context;
    }

    public String getFilePath() {
        // The name and path are fixed on the first call; changing the extension later does not
        // rename them.
        if (filePath == null) {
            dateTaken = System.currentTimeMillis();
            title = createTimestampName();
            displayName = title + "." + extension;
            filePath = Q.d() + File.separatorChar + displayName;
        }
        return filePath;
    }

    public String createTimestampName() {
        // Produces names such as LiveMessage_ followed by year-month-day-hour-minute-second in the
        // default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        return "LiveMessage_"
                + formatter.format(new Date(System.currentTimeMillis()));
    }

    public Uri insertToMediaStore() {
        Uri uri = null;
        if (filePath == null) {
            // With no path, MediaStore is not touched and callers get null.
            timber.log.Timber.e("insertToMediaStore() : file path is NULL", new Object[0]);
            return null;
        }
        try {
            ContentValues values = new ContentValues();

            ContentResolver resolver = context.getContentResolver();

            values.put(MediaStore.MediaColumns.DATA, filePath);
            values.put(MediaStore.MediaColumns.TITLE, title);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken);

            Uri rootUri;
            // A GIF is decoded only to read its size. If decoding fails, the null bitmap throws
            // here, and the catch below leaves uri null.
            if (MediaUtils.isGif(filePath)) {
                Bitmap bmp = BitmapFactory.decodeFile(filePath);

                values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                values.put(MediaStore.Images.Media.WIDTH, bmp.getWidth());
                values.put(MediaStore.Images.Media.HEIGHT, bmp.getHeight());
                rootUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            } else {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String duration;
                try {
                    retriever.setDataSource(filePath);
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    retriever.release();
                }
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                // Resolution and codec columns are fixed values, not read from the file.
                values.put(MediaStore.Video.Media.RESOLUTION, "600x600");
                values.put(MediaStore.Video.Media.DURATION, duration);
                values.put("audio_codec_info", "AAC");
                values.put("video_codec_info", "H.264");
                rootUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }

            uri = resolver.insert(rootUri, values);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        timber.log.Timber.d("insertToMediaStore() : %s", new Object[]{uri});
        return uri;
    }

    public void onFileShared(Uri uri) {
        if (listener != null)
            listener.onSuccess();
    }

    public void discardFile() {
        // isEmpty covers both a null and an empty path.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            // Scanning the deleted path lets the media scanner drop any entry it still holds for
            // the file.
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{filePath},
                    null, null);
        }
        // onFailure is reported even when there was no file to discard.
        if (listener != null)
            listener.onFailure();
    }

    public void setExtension(String extension) {
        // Any value other than "mp4" falls back to gif; a null argument throws
        // NullPointerException.
        if (extension.equals("mp4"))
            this.extension = "mp4";
        else
            this.extension = "gif";
    }
}
