/*
 * Immutable holder of four display strings for PurchaseSuccessFragment.showItem, with value-based
 * equality.
 */
package app.purchase.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedItemViewModel {
	public final String name;
	public final String date;
	public final String time;
	public final String orderId;

	/**
	 * Each argument is checked in declaration order, and the first null one throws a Kotlin
	 * parameter-check exception naming it.
	 */
	public PurchasedItemViewModel(String name, String date, String time, String orderId) {
		if (name == null) {
			Intrinsics.checkParameterIsNotNull(name, "name");
			throw null;
		}

		if (date == null) {
			Intrinsics.checkParameterIsNotNull(date, "date");
			throw null;
		}

		if (time == null) {
			Intrinsics.checkParameterIsNotNull(time, "time");
			throw null;
		}

		if (orderId == null) {
			Intrinsics.checkParameterIsNotNull(orderId, "orderId");
			throw null;
		}

		this.name = name;
		this.date = date;
		this.time = time;
		this.orderId = orderId;
	}

	/**
	 * Two instances are equal when all four strings are equal.
	 */
	public boolean equals(Object obj) {
		if (this != obj) {
			if ((obj instanceof PurchasedItemViewModel)) {
				PurchasedItemViewModel viewModel = (PurchasedItemViewModel)obj;

				if (Intrinsics.areEqual((Object) name, (Object) viewModel.name) && Intrinsics.areEqual((Object) date, (Object) viewModel.date) && Intrinsics.areEqual((Object) time, (Object) viewModel.time) && Intrinsics.areEqual((Object) orderId, (Object) viewModel.orderId)) {
					return true;
				}

			}
			return false;
		}
		return true;
	}

	/**
	 * Folds the four string hashes with multiplier 31: with every field "a" (hash 97) the result
	 * is ((97 * 31 + 97) * 31 + 97) * 31 + 97 = 2986048.
	 */
	public int hashCode() {
		String value = name;
		int result = 0;
		int hash = (value != null ? value.hashCode() : 0) * 31;
		value = date;
		hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
		value = time;
		hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
		value = orderId;

		if (value != null) {
			result = value.hashCode();
		}

		return hash + result;
	}

	/**
	 * Lists all four fields in declaration order.
	 */
	public String toString() {
		return "PurchasedItemViewModel(name=" + name + ", date=" + date + ", time=" + time + ", orderId=" + orderId + ")";
	}
}
