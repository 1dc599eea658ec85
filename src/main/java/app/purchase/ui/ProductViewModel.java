/*
 * Immutable pair of Android resource ids that PurchaseFragment.showProduct displays, with
 * value-based equality.
 */
package app.purchase.ui;

public final class ProductViewModel {
    /**
     * Text resource id, set on the tvName view.
     */
    public final int nameRes;
    /**
     * Drawable resource id, set on the ivProduct image.
     */
    public final int iconRes;

    public ProductViewModel(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ProductViewModel)) {
                ProductViewModel viewModel = (ProductViewModel)obj;

                if (nameRes == viewModel.nameRes && iconRes == viewModel.iconRes) {
                    return true;
                }

            }
            return false;
        }
        return true;
    }

    public int hashCode() {
      // Combines both ids: nameRes 2 and iconRes 3 give 2 * 31 + 3 = 65.
      return nameRes * 31 + iconRes;
    }

    public String toString() {
        return "ProductViewModel(nameRes=" + this.nameRes + ", iconRes=" + this.iconRes + ")";
    }
}
