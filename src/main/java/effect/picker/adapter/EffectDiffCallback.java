package effect.picker.adapter;

import b.s.a.t;

public final class EffectDiffCallback extends t.c_2 {
  // same contents: the whole item is equal
  @Override
  public boolean a(Object oldItem, Object newItem) {
    EffectItem oldEffect = (EffectItem)oldItem;
    EffectItem newEffect = (EffectItem)newItem;
    return h.b.b.i_2.a(oldEffect, newEffect);
  }

  // same item: the ids match
  @Override
  public boolean b(Object oldItem, Object newItem) {
    EffectItem oldEffect = (EffectItem)oldItem;
    EffectItem newEffect = (EffectItem)newItem;
    // Only the ids are compared, so an item whose icon changes under the same id still counts as
    // the same item.
    return oldEffect.itemId == newEffect.itemId;
  }
}
