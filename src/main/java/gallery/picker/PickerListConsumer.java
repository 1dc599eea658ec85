/*
 * Main-thread consumer for the query result. A non-empty list shows the RecyclerView and hides the
 * empty view. It then stores the list as presenter.items, wires the adapter, a horizontal layout
 * manager and spacing, and submits the list. An empty list shows the empty view, hides the list
 * and leaves presenter.items unchanged.
 */
package gallery.picker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DimenRes;
import app.colorpicker.SpacingDecoration;

import java.util.List;

public final class PickerListConsumer<T> implements io.reactivex.functions.Consumer {
    public final GalleryPresenter presenter;

    public PickerListConsumer(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        List<String> items = (List)value;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(items, "it");
        if (!items.isEmpty()) {
            PickerView view = (PickerView)GalleryPresenter.getView(this.presenter);
            // 8 is View.GONE and 0 is View.VISIBLE.
            view.emptyView.setVisibility(8);
            ViewGroup listView = view.pickerListView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(listView, "mPickerListView");
            listView.setVisibility(0);
            GalleryPresenter presenter = this.presenter;
            // The list is stored before submitList so that click and hover indices resolve against
            // the same list the adapter shows.
            presenter.items = items;
            PickerView pickerView = (PickerView)GalleryPresenter.getView(presenter);
            RecyclerView picker = pickerView.pickerListView;
            picker.setAdapter(pickerView.getAdapter());
            Context context = picker.getContext();
            // Orientation 0 is horizontal, with reverse layout off.
            picker.setLayoutManager(new LinearLayoutManager(context, 0, false));
            Context spacingContext = picker.getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(spacingContext, "context");
            // Gap in pixels, taken from the space_small dimension.
            int spacing = spacingContext.getResources().getDimensionPixelSize(DimenRes.space_small);
            picker.addItemDecoration(new SpacingDecoration(spacing));
            pickerView.getAdapter().submitList(items);
        } else {
            PickerView view = (PickerView)GalleryPresenter.getView(this.presenter);
            view.emptyView.setVisibility(0);
            ViewGroup listView = view.pickerListView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(listView, "mPickerListView");
            listView.setVisibility(8);
        }

    }
}
