package app.purchase.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
* Supplies the product id from the fragment's arguments,
* falling back to "app_premium" when none was given.
*/
public final class ProductIdSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
	public final PurchaseFragment fragment;

	/**
	 * Missing arguments end in a throw; only a missing "product_id" key gets the default.
	 */
	public Object invoke() {
		Bundle arguments = this.fragment.getArguments();

		if (arguments == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		return arguments.getString("product_id", "app_premium");
	}

	public ProductIdSupplier(PurchaseFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
