/*
 * Tells DiffUtil how effect items compare: identity by id, contents by every field. An item whose
 * icon was swapped therefore counts as the same item with changed contents, so it is rebound in
 * place instead of being removed and inserted.
 */
package effect.picker.adapter;

import androidx.recyclerview.widget.DiffUtil;

public final class EffectDiffCallback extends DiffUtil.ItemCallback {
  // same contents: the whole item is equal
  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    EffectItem oldEffect = (EffectItem)oldItem;
    EffectItem newEffect = (EffectItem)newItem;
    return kotlin.jvm.internal.Intrinsics.areEqual(oldEffect, newEffect);
  }

  // same item: the ids match
  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    EffectItem oldEffect = (EffectItem)oldItem;
    EffectItem newEffect = (EffectItem)newItem;
    return oldEffect.itemId == newEffect.itemId;
  }
}
