package app.purchase.ui;

import android.os.Bundle;

import h.b.b.i_2;
import h.b.b.j_2;

/**
* Supplies the product id from the fragment's arguments,
* falling back to "app_premium" when none was given.
*/
public final class ProductIdSupplier extends j_2 implements h.b.a.a_2 {
	public final PurchaseFragment fragment;

	/**
	 * Missing arguments end in a throw; only a missing "product_id" key gets the default.
	 */
	public Object a() {
		Bundle arguments = this.fragment.h();

		if (arguments == null) {
			i_2.a();
			throw null;
		}

		return arguments.getString("product_id", "app_premium");
	}

	public ProductIdSupplier(PurchaseFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
