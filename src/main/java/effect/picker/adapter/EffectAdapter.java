package effect.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b.s.a.D;
import b.s.a.t;

public final class EffectAdapter extends D {
  public static final t.c_2<EffectItem> DIFF_CALLBACK = new EffectDiffCallback();
  public h.b.a.c_2<? super View, ? super Integer, h.j_2> itemClickListener;

  // binds the item at the position to the holder
  @Override
  public void b(RecyclerView.x holder, int position) {
    EffectViewHolder viewHolder = (EffectViewHolder)holder;
    // The listener is copied on every bind, so a listener set later reaches each holder as it
    // rebinds.
    viewHolder.clickListener = this.itemClickListener;
    Object item = this.c_4.a().get(position);
    EffectItem effectItem = (EffectItem)item;
    viewHolder.image.setImageResource(effectItem.iconRes);
    ImageView image = viewHolder.image;
    View itemView = viewHolder.b_4;
    Context context = itemView.getContext();
    // The item shows only an icon, so the effect name is set as its content description.
    image.setContentDescription((CharSequence)context.getString(effectItem.nameRes));
  }

  // creates a holder for the parent
  @Override
  public RecyclerView.x b(ViewGroup parent, int viewType) {
    return (RecyclerView.x)EffectViewHolder.create(parent);
  }

  public EffectAdapter(t.c_2 diffCallback) {
    super(diffCallback);
  }
}
