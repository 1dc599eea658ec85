/*
 * Directory listing filter that keeps only the names MediaUtils.isSampleOf accepts for the sample
 * name given at construction; the directory argument is ignored.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class SampleNameFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String fileName) {
        return MediaUtils.isSampleOf(fileName, sampleName);
    }

    public SampleNameFilter(String sampleName) {
        this.sampleName = sampleName;
    }

    private final String sampleName;
}
