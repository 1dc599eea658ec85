/*
 * Shows effect items as icons in a RecyclerView and lets DiffUtil work out the changes between
 * submitted lists. Holders come from EffectViewHolder.create. Each bind copies the adapter's click
 * listener, icon and spoken name onto the holder.
 */
package effect.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

public final class EffectAdapter extends ListAdapter {
  /**
   * One shared callback that matches items by id and compares all of their fields.
   */
  public static final DiffUtil.ItemCallback<EffectItem> DIFF_CALLBACK = new EffectDiffCallback();
  public kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> itemClickListener;

  // binds the item at the position to the holder
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EffectViewHolder viewHolder = (EffectViewHolder)holder;
    // This is reassigned on every bind, so a listener set after holders already exist reaches each
    // row once that row is rebound.
    viewHolder.clickListener = this.itemClickListener;
    Object item = this.getCurrentList().get(position);
    EffectItem effectItem = (EffectItem)item;
    viewHolder.image.setImageResource(effectItem.iconRes);
    ImageView image = viewHolder.image;
    View itemView = viewHolder.itemView;
    Context context = itemView.getContext();
    // The name resource also serves as the icon's accessibility label.
    image.setContentDescription((CharSequence)context.getString(effectItem.nameRes));
  }

  // creates a holder for the parent
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return (RecyclerView.ViewHolder)EffectViewHolder.create(parent);
  }

  public EffectAdapter(DiffUtil.ItemCallback diffCallback) {
    super(diffCallback);
  }
}
