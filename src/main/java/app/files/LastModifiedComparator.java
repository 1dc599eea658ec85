/*
 * Orders File objects by modification time, oldest first, through a single shared INSTANCE.
 */
package app.files;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator to compare files by lastModified().
 */
public final class LastModifiedComparator<T> implements Comparator<T> {

    @Override
    public int compare(T o1, T o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        return Long.compare(file1.lastModified(), file2.lastModified());
    }

    public static final LastModifiedComparator INSTANCE;

    private LastModifiedComparator() {
    }

    static {
        INSTANCE = new LastModifiedComparator();
    }
}
