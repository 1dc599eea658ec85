/*
 * A horizontal strip of colour swatches built on BasePicker. The constructor inflates the picker
 * layout, fills in the shared view fields, wires the go-to-top button, then installs a
 * ColorPickerAdapter with spacing between items. The chosen listener is stored on the adapter, and
 * show refreshes the adapter before playing the opening animation.
 */
package effect.picker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AnimRes;
import app.base.DimenRes;
import app.base.IdRes;
import app.base.LayoutRes;
import app.colorpicker.SpacingDecoration;

public final class ColorPicker extends BasePicker {

  public final ColorPickerAdapter adapter;

  public ColorPicker(Context context) {
    super(context);
    int itemSize = context.getResources().getDimensionPixelSize(DimenRes.picker_color_item_size);
    this.rootView = LayoutInflater.from(context).inflate(LayoutRes.picker_layout, null);
    this.goToTopButton = (ImageView)this.rootView.findViewById(IdRes.go_to_top_button);
    this.pickerListView = (RecyclerView)this.rootView.findViewById(IdRes.picker_list_view);
    ViewGroup listGroup = this.pickerListView;
    // The width fills the parent (-1) and the height is one item plus its margin; for example, 48
    // px items with an 8 px margin give a 56 px tall list.
    listGroup.setLayoutParams(new LinearLayout.LayoutParams(-1, itemSize + context.getResources().getDimensionPixelSize(DimenRes.picker_item_margin)));
    ViewGroup visibleGroup = this.pickerListView;
    visibleGroup.setVisibility(0);
    // This must follow the findViewById calls, since attach uses both views.
    this.attach();
    this.adapter = new ColorPickerAdapter();
    RecyclerView listView = this.pickerListView;
    // Orientation 0 is horizontal and the order is not reversed.
    listView.setLayoutManager(new LinearLayoutManager(context, 0, false));
    listView.setAdapter(this.adapter);
    listView.addItemDecoration(new SpacingDecoration(context.getResources().getDimensionPixelSize(DimenRes.space_small)));
  }

  @Override
  public void setListener(ColorSelectListener listener) {
    this.adapter.listener = listener;
  }

  @Override
  public void show() {
    // Rebinds every swatch so that changes made since the last show appear.
    this.adapter.notifyDataSetChanged();
    Animation animation = AnimationUtils.loadAnimation(this.context, AnimRes.picker_dialog_show);
    animation.setAnimationListener(new PickerAnimationListener(this));
    this.rootView.startAnimation(animation);
  }
}
