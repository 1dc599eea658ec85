/*
 * Immutable value holding a product id with two int resource ids, one for its icon and one for its
 * name. Equality, hash and string form cover all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Product {
    public final String productId;
    public final int iconRes;
    public final int nameRes;

    /**
     * A null id throws; the two resource ids are stored without any check.
     */
    public Product(String str, int i, int i2) {
        if (str != null) {
            this.productId = str;
            this.iconRes = i;
            this.nameRes = i2;
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "id");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        Object obj2 = this;
        if (obj2 != obj) {
            if (obj instanceof Product) {
                Product product = (Product) obj;
                if (Intrinsics.areEqual((Object) this.productId, (Object) product.productId) && this.iconRes == product.iconRes && this.nameRes == product.nameRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.productId;
        // Folds id, icon and name with multiplier 31, so equal products hash alike. The null
        // branch never applies because the constructor rejects a null id.
        return ((((str != null ? str.hashCode() : 0) * 31) + this.iconRes) * 31) + this.nameRes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Product(id=");
        sb.append(this.productId);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", nameRes=");
        sb.append(this.nameRes);
        sb.append(")");
        return sb.toString();
    }
}
