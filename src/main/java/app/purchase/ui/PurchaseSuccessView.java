package app.purchase.ui;

/**
* Contract implemented by the [PurchaseSuccessFragment].
*/

public interface PurchaseSuccessView {
}
