/*
 * Receives the list of image file paths once they have been loaded.
 */
package app.gallery;

import java.util.List;

public interface ImageListView {
    void showImages(final List<String> imagePathList);
}
