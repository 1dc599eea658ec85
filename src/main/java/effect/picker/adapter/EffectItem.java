/*
 * An immutable value for one effect: an id plus an icon resource id and a name resource id.
 * Equality and hashing cover all three fields, which the diff callback relies on to spot content
 * changes.
 */
package effect.picker.adapter;

public final class EffectItem {
  public final int itemId;
  public final int iconRes;
  public final int nameRes;

  /**
   * Builds a new instance from the given values only; nothing is taken from this one.
   */
  public final EffectItem copy(int itemId, int iconRes, int nameRes) {
    return new EffectItem(itemId, iconRes, nameRes);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof EffectItem) {
        EffectItem item = (EffectItem)other;
        int same;
        // The fields are compared in order, and any mismatch yields false.
        if (this.itemId == item.itemId) {
          same = 1;
        } else {
          same = 0;
        }

        if (same != 0 && this.iconRes == item.iconRes) {
          same = 1;
        } else {
          same = 0;
        }

        if (same != 0 && this.nameRes == item.nameRes) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // For example, (1, 2, 3) hashes to (1*31+2)*31+3 = 1026; int overflow simply wraps.
    return (this.itemId * 31 + this.iconRes) * 31 + this.nameRes;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("EffectItemViewModel(id=");
    builder.append(this.itemId).append(", iconRes=").append(this.iconRes).append(", nameRes=").append(this.nameRes).append(")");
    return builder.toString();
  }

  public EffectItem(int itemId, int iconRes, int nameRes) {
    this.itemId = itemId;
    this.iconRes = iconRes;
    this.nameRes = nameRes;
  }
}
