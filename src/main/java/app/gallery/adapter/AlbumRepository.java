/*
 * Loads the image album list from MediaStore in two chained queries wrapped in an RxJava
 * Observable. The first query groups external images by bucket and keeps only buckets whose folder
 * is in a fixed list of common storage folders, in that list's order. The second query fetches
 * every other JPEG and PNG bucket, sorted by name, and the result is the pinned albums followed by
 * the rest. Nothing runs until subscription, and each subscription refills the shared albums
 * field.
 */
package app.gallery.adapter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class AlbumRepository {
    /**
     * Every folder path below is built once at class load from the primary external storage root,
     * e.g. a root of /storage/emulated/0 gives /storage/emulated/0/DCIM/Camera.
     */
    public static final File externalStorageDir = Environment.getExternalStorageDirectory();
    public static final String cameraDirPath = externalStorageDir.toString() + "/DCIM/Camera";
    public static final String coverCameraDirPath = externalStorageDir.toString() + "/DCIM/CoverCamera";
    public static final String downloadDirPath = externalStorageDir.toString() + "/Download";
    public static final String gear360DirPath = externalStorageDir.toString() + "/DCIM/Gear 360";
    public static final String gearDirPath = externalStorageDir.toString() + "/Pictures/Gear";
    public static final String gifDirPath = externalStorageDir.toString() + "/DCIM/GIF";
    public static final String emojiDirPath = externalStorageDir.toString() + "/DCIM/My Emoji";
    public static final String videoScreenshotsDirPath = externalStorageDir.toString() + "/DCIM/Video screenshots";
    public static final String screenshotsDirPath = externalStorageDir.toString() + "/DCIM/Screenshots";
    public static final String superSlowDirPath = externalStorageDir.toString() + "/DCIM/SuperSlow";
    public static final String collageDirPath = externalStorageDir.toString() + "/DCIM/Collage";
    public static final String videoEditorDirPath = externalStorageDir.toString() + "/DCIM/Video Editor";

    /**
     * Filled by the first query and cleared at the start of each load. The second query excludes
     * every bucket it holds.
     */
    public ArrayList<AlbumItem> albums = new ArrayList<>();

    public ContentResolver resolver;

    public AlbumRepository(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * fromCallable defers both queries until subscription, and they run on whatever scheduler the
     * subscriber chooses.
     */
    public Observable<List<AlbumItem>> loadAlbums() {
        // The selections close the WHERE clause early so that a GROUP BY can follow.
        return Observable.fromCallable(() -> resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"count(bucket_id) as count",
                            "replace(_data, _display_name, '') as bucket_path", "bucket_id",
                            "bucket_display_name", MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "='image/jpeg' OR " +
                            MediaStore.Images.Media.MIME_TYPE + "='image/png' OR " +
                            MediaStore.Images.Media.MIME_TYPE + "='image/x-ms-bmp' OR " +
                            MediaStore.Images.Media.MIME_TYPE + "='image/webp'" +
                            ") GROUP BY (" + MediaStore.Images.Media.BUCKET_ID, null, null))
                .map((Cursor cursor) -> {
                    // Pinned folders in display order; the pinned albums follow this order, not
                    // cursor order. Two entries are fixed secondary-card paths instead of being
                    // built from the storage root.
                    String dir[] = {
                            cameraDirPath,
                            "/storage/extSdCard/DCIM/Camera",
                            coverCameraDirPath,
                            "/storage/extSdCard/DCIM/CoverCamera",
                            gearDirPath,
                            gear360DirPath,
                            screenshotsDirPath,
                            downloadDirPath,
                            emojiDirPath,
                            gifDirPath,
                            collageDirPath,
                            videoEditorDirPath,
                            superSlowDirPath,
                            videoScreenshotsDirPath

                    };
                    List<String> dirList = Arrays.asList(dir);
                    // Cleared on every load so that a re-subscription does not list the pinned
                    // albums twice.
                    albums.clear();
                    // For each pinned folder the cursor is rewound and scanned row by row, so the
                    // cost grows as folders times bucket rows.
                    for (int i = 0; i < dirList.size(); i++) {
                        try {
                            // On an empty cursor moveToFirst fails and the following getString
                            // throws. The catch logs it and moves on, so an empty first query
                            // yields no pinned albums.
                            cursor.moveToFirst();
                            // bucket_path is _data with the display name removed, so a file
                            // /x/DCIM/Camera/a.jpg gives /x/DCIM/Camera/. That is why each folder
                            // gets a trailing slash before the comparison.
                            while (!(cursor.getString(cursor
                                    .getColumnIndex("bucket_path"))
                                    .equals(dirList.get(i)+"/")) && cursor.moveToNext())
                                ;
                            // A folder with no bucket leaves the cursor on the last row: only a
                            // matching row is added.
                            if (cursor.getString(cursor.getColumnIndex("bucket_path")).equals(dirList.get(i) + "/"))
                            albums.add(
                                    new AlbumItem(
                                            cursor.getString(cursor.getColumnIndex("count")),
                                            cursor.getString(cursor.getColumnIndex("_data")),
                                            cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                                            cursor.getString(cursor.getColumnIndex("bucket_id"))
                                    )
                            );
                        } catch (Exception ex) {
                            // A failure for one folder, such as a missing column or an empty
                            // cursor, is logged at debug level and skips only that folder.
                            Timber.d(ex);
                        }
                    }
                    cursor.close();
                    // Returns the shared field itself; the second stage ignores this value and
                    // reads albums directly.
                    return albums;
                }).flatMap(list ->
                        Observable.fromCallable(() -> {
                                    // Adds one exclusion per pinned album, e.g. ids 10 and 20 give
                                    // " AND bucket_id!='10' AND bucket_id!='20'", so the second
                                    // query skips buckets already listed.
                                    StringBuilder sb_select = new StringBuilder();
                                    for (int i = 0; i < albums.size(); i++) {
                                        sb_select.append(" AND bucket_id!='" + albums.get(i).bucketId+"'");
                                    }
                                    // Unlike the first query, this one matches only JPEG and PNG,
                                    // drops bucket_path and sorts groups by display name
                                    // ascending. The exclusions sit inside the WHERE clause before
                                    // its early close.
                                    return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            new String[]{
                                                    "count(bucket_id) as count",
                                                    "bucket_id",
                                                    "bucket_display_name",
                                                    MediaStore.Images.Media.DATA},
                                            "(" + MediaStore.Images.Media.MIME_TYPE + "=" +
                                                    "'image/jpeg' OR "+MediaStore.Images.Media.MIME_TYPE + "='image/png')" +
                                                    sb_select.toString() +
                                                    ") GROUP BY (" + MediaStore.Images.Media.BUCKET_ID,



                                            null,
                                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " ASC");
                                })
                                .map((Cursor cursor) -> {
                                    // Starts from a copy of the pinned albums so they lead the
                                    // list, followed by the remaining buckets in name order.
                                    ArrayList<AlbumItem> albumList = new ArrayList<>(albums);
                                    try {
                                        cursor.moveToFirst();
                                        // The do/while reads the first row before testing. On an
                                        // empty cursor getString throws, the catch handles it, and
                                        // the list keeps only the pinned albums.
                                        do {
                                            // A failure on one row is logged and drops only that
                                            // row, so one bad bucket does not end the scan.
                                            try {
                                            albumList.add(
                                                    new AlbumItem(
                                                            cursor.getString(cursor.getColumnIndex("count")),
                                                            cursor.getString(cursor.getColumnIndex("_data")),
                                                            cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                                                            cursor.getString(cursor.getColumnIndex("bucket_id"))
                                                    )
                                            );
                                            } catch (Exception rowEx) {
                                                Timber.d(rowEx);
                                            }
                                        } while (cursor.moveToNext());
                                    } catch (Exception ex) {
                                        Timber.d(ex);
                                    } finally {
                                        // Closes the cursor whether the scan finished or threw.
                                        cursor.close();
                                    }
                                    // A new list on each load; the repository keeps no reference
                                    // to it.
                                    return albumList;
                                })
                );
   }
}
