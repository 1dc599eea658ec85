/*
 * Classifies media file names by prefix, marker and extension, resolves a path to its MediaStore
 * content Uri, and reads raw resources, assets or streams into text. The name predicates build on
 * isGif and isMp4, which look only at the last four characters. Every method but the constructor
 * is static and takes any Context it needs as an argument.
 */
package app.files;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public class MediaUtils {

    /**
     * Accepts a name that starts with LiveMessage or LiveDrawing, contains _sample_ and the given
     * text, and ends in .gif or .mp4. For example, LiveDrawing_sample_red.gif passes with store
     * red.
     */
    public static boolean isSampleOf(String fileName, CharSequence store) {
        return (fileName.startsWith("LiveMessage") || fileName.startsWith("LiveDrawing"))
                && fileName.contains("_sample_")
                && fileName.contains(store)
                && (isGif(fileName) || isMp4(fileName));
    }

    /**
     * Uses the same prefixes and extensions as isSampleOf, but rejects any name that contains
     * _sample_.
     */
    public static boolean isLiveMedia(String fileName) {
        return (fileName.startsWith("LiveMessage") || fileName.startsWith("LiveDrawing"))
                && (isGif(fileName) || isMp4(fileName))
                && !fileName.contains("_sample_");
    }

    public static boolean isGif(String fileUri) {
        // A name shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException. The comparison ignores case, so a.GIF counts as a GIF.
        String ext = fileUri.substring(fileUri.length() - 4);
        return ext.equalsIgnoreCase(".gif");
    }

    public static boolean isMp4(String fileUri) {
        String ext = fileUri.substring(fileUri.length() - 4);
        return ext.equalsIgnoreCase(".mp4");
    }

    public static Uri getMediaUri(Context context, String path) {
        Uri uri = null;

        ContentResolver contentResolver = context.getContentResolver();
        // Any path not ending in .gif is looked up in the video table, including names that are
        // neither GIF nor MP4.
        final Uri baseUri = isGif(path) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Matches only rows whose DATA column equals the path exactly. try-with-resources closes
        // the cursor and skips the close when the cursor is null.
        try (Cursor cursor = contentResolver.query(baseUri,
                new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=? ",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                // The row id is appended to the table Uri. When no row matches, or the cursor is
                // null, the method returns null.
                uri = Uri.withAppendedPath(baseUri, "" + imageId);
            }
        }

        return uri;
    }

    /**
     * Returns null for a null name, after logging, and also for any extension other than .gif and
     * .mp4.
     */
    public static String getMimeType(String fileName) {
        String type = null;

        if (fileName == null) {
            Timber.e("getMimeTypeFromFIlePath() : file path is NULL");
            return null;
        }

        if (isGif(fileName)) {
            type = "image/gif";
        } else if (isMp4(fileName)) {
            type = "video/mp4";
        }

        return type;
    }

    public static String readRawResource(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        return readStream(inputStream);
    }

    public static String readAssetText(Context context, String path) {
        try {
            // A failed asset open is logged and gives an empty string, whereas readStream gives
            // null when a read fails.
            return readStream(context.getAssets().open(path));
        } catch (IOException e) {
            Timber.e(e);
        }

        return "";
    }

    public static String readStream(InputStream inputStream) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder stringBuilder = new StringBuilder();

        String line = null;
        try {
            // readLine drops line terminators and each line gets back a single newline, so a\r\nb
            // becomes a\nb\n. The result always ends with a newline unless the input is empty.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
        } catch (IOException e) {
            // The finally block still closes the reader before this null is returned.
            return null;
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                Timber.e(e);
            }
        }

        return stringBuilder.toString();
    }


    public Context context;

    public MediaUtils(Context context) {
        this.context = context;
    }
}
