/*
 * Rewrites an effect list for an RxJava map step, giving the effect with the target id the icon
 * that the presenter's icon map holds for that id.
 */
package effect.picker.adapter;

import java.util.ArrayList;
import java.util.List;

public final class EffectColorMapper<T, R>
  implements io.reactivex.functions.Function {
  public final EffectPresenter owner;
  public final int targetId;

  public EffectColorMapper(EffectPresenter owner, int targetId) {
    this.owner = owner;
    this.targetId = targetId;
  }

  // swaps in the mapped icon for the target effect, if one is mapped
  @Override
  public Object apply(Object object) {
    Iterable items = (List)object;
    // Without a mapped icon, the input list is returned as it is, with no copy made.
    if (EffectPresenter.getIconMap(this.owner).containsKey(this.targetId)) {
      ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
      for (EffectItem effectItem : (Iterable<EffectItem>)items) {
        // For example, with target 2 mapped to icon X, item (2, oldIcon, name) becomes (2, X,
        // name). Other ids pass through unchanged and the order is kept.
        if (effectItem.itemId == this.targetId) {
          int iconRes = ((Number)kotlin.collections.MapsKt.getValue(EffectPresenter.getIconMap(this.owner), Integer.valueOf(this.targetId))).intValue();
          effectItem = effectItem.copy(effectItem.itemId, iconRes, effectItem.nameRes);
        }
        mapped.add(effectItem);
      }
      items = mapped;
    }
    return items;
  }
}
