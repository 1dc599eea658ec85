/*
 * Builds a fixed catalogue of six effects with ids 0 to 5 and returns those whose id is not in the
 * excluded list, keeping catalogue order.
 */
package effect.picker.adapter;

import app.base.BaseStringIds;
import app.base.DrawableRes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class EffectListCallable<V> implements Callable {
  /**
   * The ids to hide. They are matched with contains on boxed Integers, so the list must hold
   * Integer values and must not be null.
   */
  public final List excludedIds;

  public EffectListCallable(List excludedIds) {
    super();
    this.excludedIds = excludedIds;
  }

  // all effects whose id is not excluded
  @Override
  public Object call() {
    EffectItem ink = new EffectItem(0, DrawableRes.live_message_ic_calligraphy, BaseStringIds.ink);
    EffectItem glow = new EffectItem(1, DrawableRes.live_message_ic_brush, BaseStringIds.glow);
    EffectItem sparkle = new EffectItem(2, DrawableRes.live_message_ic_particle, BaseStringIds.sparkle);
    EffectItem heart = new EffectItem(3, DrawableRes.live_message_ic_heart_brush, BaseStringIds.heart);
    EffectItem snow = new EffectItem(4, DrawableRes.live_message_ic_snowflake_brush, BaseStringIds.snow);
    EffectItem gradient = new EffectItem(5, DrawableRes.live_message_ic_gradient_brush, BaseStringIds.gradient);
    ArrayList allItems = new ArrayList(10);
    allItems.add(ink);
    allItems.add(glow);
    allItems.add(sparkle);
    allItems.add(heart);
    allItems.add(snow);
    allItems.add(gradient);
    Iterable items = (Iterable)allItems;
    Collection visible = (Collection)(new ArrayList());
    Iterator iterator = items.iterator();

    while (iterator.hasNext()) {
      Object next = iterator.next();
      EffectItem item = (EffectItem)next;
      // For example, excluding [1, 3] leaves ink, sparkle, snow and gradient, while an empty list
      // keeps all six.
      if (!this.excludedIds.contains(item.itemId)) {
        visible.add(next);
      }
    }

    return (List)visible;
  }
}
