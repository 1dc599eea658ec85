/*
 * Writes a bitmap as a JPEG to a file path on whatever thread runs it. The write is skipped when
 * the volume holding the target directory has under 25 MB available. The constructor stores both
 * values, run reads them once, and any write failure is logged rather than thrown.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;

public final class BackgroundSaver implements Runnable {
    public final Bitmap bitmap;
    public final String path;

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        String path = this.path;
        boolean successCondition;
        // The space check uses the parent directory of the absolute path, so the path needs a
        // parent directory but the file itself need not exist yet.
        StatFs freeSpaceStat = new StatFs(new File(new File(path).getAbsolutePath()).getParent());
        // Example: 6400 available blocks of 4096 bytes gives 26,214,400 bytes, which divides down
        // to exactly 25 MB and passes the check.
        long freeBytes = freeSpaceStat.getAvailableBlocksLong() * freeSpaceStat.getBlockSizeLong();
        // Only write the image when at least 25 MB are free.
        successCondition = (freeBytes / (long) 1024 / (long) 1024 >= 25);

        if (successCondition) {
            try (FileOutputStream fos = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();

            } catch (Exception e) {
                timber.log.Timber.e(e);
            }

        }
    }

    public BackgroundSaver(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }
}
