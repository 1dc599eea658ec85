package app.files;

import java.io.FilenameFilter;

/**
 * Pick the app's own exports (LiveMessage or LiveDrawing GIF and MP4 files, samples excluded) out of
 * the export folders: the one older versions wrote to, and the current one.
 */
public final class CreatedFileFilters {
    public static final FilenameFilter inOldFolder = (dir, name) -> MediaUtils.isLiveMedia(name);
    public static final FilenameFilter inFolder = (dir, name) -> MediaUtils.isLiveMedia(name);

    private CreatedFileFilters() {
    }
}
