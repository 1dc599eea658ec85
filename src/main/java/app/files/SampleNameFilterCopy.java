/*
 * Directory listing filter that applies MediaUtils.isSampleOf with a fixed sample name, so it
 * accepts exactly the names SampleNameFilter accepts for the same text.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class SampleNameFilterCopy implements FilenameFilter {

    @Override
    public final boolean accept(File file, String fileName) {
        return MediaUtils.isSampleOf(fileName, sampleName);
    }

    public SampleNameFilterCopy(String sampleName) {
        this.sampleName = sampleName;
    }

    private final String sampleName;
}
