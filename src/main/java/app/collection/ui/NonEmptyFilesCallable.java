/*
 * Collects the files reported by CreatedFiles and keeps only those whose length is not zero.
 */
package app.collection.ui;

import app.files.CreatedFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class NonEmptyFilesCallable<V> implements Callable {
    public static final NonEmptyFilesCallable INSTANCE = new NonEmptyFilesCallable<>();

    public NonEmptyFilesCallable() {
    }

    @Override
    public Object call() {
        Iterable createdFiles = CreatedFiles.collectCreatedFiles();
        Collection arrayList = new ArrayList();
        for (Object obj : createdFiles) {
            // File.length returns 0 for a file that does not exist, so missing files are dropped
            // along with empty ones.
            if (((File) obj).length() != 0L) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
