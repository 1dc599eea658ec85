/*
 * Success handler for the GIF path Single, run on the main thread. It stores the list as the
 * presenter's paths and sets up the layout's RecyclerView: a horizontal layout manager, the
 * sticker adapter, visibility and a small spacing decoration. It then submits the same list to the
 * adapter.
 */
package app.sticker.picker;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.DimenRes;
import app.colorpicker.SpacingDecoration;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PickerListConsumer implements Consumer {
    @Override
    public void accept(Object o) {
        List list = (List) o;
        StickerPickerPresenter presenter = this.presenter;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        // paths must be set before the adapter shows items, because the click and hover handlers
        // index into presenter.paths using the adapter's item positions.
        presenter.paths = list;
        StickerPickerView view = this.presenter.requireView();

        Context context = ((StickerPickerLayout) (view)).pickerListView.getContext();

        RecyclerView recyclerView = ((StickerPickerLayout) (view)).pickerListView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setAdapter(((StickerPickerLayout) (view)).getStickerAdapter());
        // 0 is View.VISIBLE.
        recyclerView.setVisibility(0);
        recyclerView.setLayoutManager(layoutManager);
        Context decorationContext = recyclerView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(decorationContext, "context");
        int pxSpace = decorationContext.getResources().getDimensionPixelSize(DimenRes.space_small);
        // Each call adds another decoration. A Single delivers at most one success, so this runs
        // at most once per subscription.
        recyclerView.addItemDecoration(new SpacingDecoration(pxSpace));

        ((StickerPickerLayout) (view)).getStickerAdapter().submitList((List<String>) list);

    }


    public PickerListConsumer(StickerPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public final StickerPickerPresenter presenter;
}
