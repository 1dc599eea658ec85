/*
 * Screen-side operations that the collection logic drives. It pushes loading, refreshing,
 * selection and editing state, the item models to list, and a title. It reads back whether editing
 * or all-selected is active, and it hands off chosen files, URIs or assets.
 */
package app.collection.view;

import android.net.Uri;
import android.view.View;

import app.collection.model.CollectionItemViewModel;
import app.sample.Sample;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface CollectionView2 {
    boolean isAllSelected();

    boolean isEditing();

    void refresh();

    void setMultiSelectionMode(boolean selectionMode);

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void setSelectedCount(int count);

    void setSelectionMode(boolean enabled);

    void showAsset(Sample sample);

    void showFiles(int position, List<? extends File> list);

    void showItems(List<CollectionItemViewModel> list);

    void showMenu(View view, String text, int position);

    void showTitle(String title);

    void showUris(ArrayList<Uri> arrayList);

    /**
     * A sticker picked from the collection; the collection offers none.
     */
    void onStickerSelected(String path);

    /**
     * Hands the sample to the screen that opened the collection.
     */
    void onImageSelected(Sample sample);
}
