package app.purchase.ui;

/**
* Contract implemented by the [PurchaseFragment].
*/

public interface PurchaseView {
}
