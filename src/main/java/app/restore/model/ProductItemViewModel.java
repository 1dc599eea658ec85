/*
 * Immutable row model for one product in the restore list: the product id, icon and name
 * resources, an action label and a flag that the adapter passes to the button's enabled state.
 * Value equality over all five fields lets the list differ tell when a row's contents changed.
 */
package app.restore.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItemViewModel {
    public final String productId;
    public final int iconRes;
    public final int nameRes;
    public final boolean disabled;
    public final String actionText;

    public ProductItemViewModel(String productId, int iconRes, int nameRes, boolean disabled, String actionText) {
        // The id and action text must not be null; a null for either fails the constructor before
        // any field is set.
        if (productId == null) {
            Intrinsics.checkParameterIsNotNull(productId, "id");
            throw null;
        }
        if (actionText == null) {
            Intrinsics.checkParameterIsNotNull(actionText, "actionText");
            throw null;
        }
        this.productId = productId;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.disabled = disabled;
        this.actionText = actionText;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when all five fields match, so a row whose label or flag changes counts as
        // different contents.
        if (this != o) {
            if (o instanceof ProductItemViewModel) {
                ProductItemViewModel other = (ProductItemViewModel) o;
                if (Intrinsics.areEqual((Object) this.productId, (Object) other.productId) && this.iconRes == other.iconRes && this.nameRes == other.nameRes && this.disabled == other.disabled && Intrinsics.areEqual((Object) this.actionText, (Object) other.actionText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.productId;
        int textHash = 0;
        // The hash folds fields in declaration order with multiplier 31. For example, with id hash
        // 1, iconRes 2, nameRes 3, disabled true and text hash 4: ((1·31+2)·31+3)·31 = 31806, plus
        // 1 gives 31807, times 31 gives 986017, plus 4 gives 986021. Overflow simply wraps.
        int partial = (((((id != null ? id.hashCode() : 0) * 31) + this.iconRes) * 31) + this.nameRes) * 31;
        boolean disabled = this.disabled;
        int withDisabled = (partial + (disabled ? 1 : 0)) * 31;
        String text = this.actionText;
        if (text != null) {
            textHash = text.hashCode();
        }
        return withDisabled + textHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductItemViewModel(id=");
        sb.append(this.productId);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", nameRes=");
        sb.append(this.nameRes);
        sb.append(", disabled=");
        sb.append(this.disabled);
        sb.append(", actionText=");
        sb.append(this.actionText);
        sb.append(")");
        return sb.toString();
    }
}
