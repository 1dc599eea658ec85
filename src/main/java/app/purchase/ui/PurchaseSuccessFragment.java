/*
 * Shows the details of a completed purchase. newInstance puts the product id in the arguments;
 * onViewCreated attaches this view to the injected PurchaseInfoFormatter, wires the OK button to
 * close the activity and, when a product id is present, subscribes to a billing query whose result
 * reaches showItem on the main thread. The subscription is kept in the formatter's
 * CompositeDisposable, and onDestroyView detaches the formatter and drops cached views.
 */
package app.purchase.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.base.AttachableView;
import app.di.ModuleMarker;
import app.purchase.presenter.BillingProductMapper;
import app.purchase.presenter.ConsumerWrapper;
import app.purchase.presenter.ErrorLogger;
import app.purchase.presenter.PurchaseDataMapper;
import app.purchase.presenter.PurchaseInfoFormatter;
import app.purchase.presenter.PurchasableFilter;
import app.purchase.presenter.PurchaseViewConsumer;
import app.res.extended.R;
import app.rx.RxSchedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PurchaseSuccessFragment extends androidx.fragment.app.Fragment implements ModuleMarker, PurchaseSuccessView {
	/**
	 * Injected before onViewCreated; also supplies the billing manager, schedulers and disposables
	 * used to load the item.
	 */
	public PurchaseInfoFormatter presenter;
	/**
	 * View-id-to-view cache for the current view hierarchy, cleared in onDestroyView.
	 */
	public HashMap viewCache;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (inflater == null) {
			Intrinsics.checkParameterIsNotNull(inflater, "inflater");
			throw null;
		}

		View view = inflater.inflate(R.layout.fragment_purchase_success, container, false);
		Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…uccess, container, false)");
		return view;
	}

	/**
	 * Looks up views by id once per hierarchy; returns null while the fragment has no root view.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(id);
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	public void onDestroyView() {
		AttachableView basePresenter = this.presenter;
		if (basePresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}

		// Detaching comes before super.onDestroyView so the formatter drops this view before its
		// layout is torn down.
		basePresenter.detach();
		super.onDestroyView();
		if (this.viewCache != null) {
			viewCache.clear();
		}

	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (view == null) {
			Intrinsics.checkParameterIsNotNull(view, "view");
			throw null;
		}

		AttachableView basePresenter = this.presenter;
		if (basePresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}

		// Attached before the query starts so results delivered to PurchaseViewConsumer have a
		// view to update.
		basePresenter.view = this;
		((Button) findCachedView(R.id.tvOK)).setOnClickListener(new ActivityCloseListener(this));
		// Without arguments or a product_id, nothing is loaded and the labels keep their layout
		// defaults.
		Bundle arguments = this.getArguments();
		if (arguments != null) {
			String productId = arguments.getString("product_id");
			if (productId != null) {
				PurchaseInfoFormatter formatter = this.presenter;
				if (formatter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("presenter");
					throw null;
				}

				io.reactivex.disposables.CompositeDisposable disposables = formatter.disposables;
				// queryProduct's result passes PurchasableFilter, then is mapped twice into
				// display data; the work runs on the io scheduler and results arrive on the main
				// thread. If the filter rejects the item, the Maybe completes empty and showItem
				// is never called.
				io.reactivex.Maybe source = formatter.billingManager.queryProduct(productId).filter(PurchasableFilter.INSTANCE).map(BillingProductMapper.INSTANCE).map(new PurchaseDataMapper(formatter)).subscribeOn(((RxSchedulers)formatter.threadScheduler).io()).observeOn(((RxSchedulers)formatter.threadScheduler).mainThread());
				PurchaseViewConsumer consumer = new PurchaseViewConsumer(formatter);
				ErrorLogger errorLogger = ErrorLogger.INSTANCE;
				Object onError = errorLogger;
				// A non-null ErrorLogger is wrapped in ConsumerWrapper so it can be passed as an
				// RxJava error Consumer.
				if (errorLogger != null) {
					onError = new ConsumerWrapper(errorLogger);
				}

				// Adding the Disposable to the formatter's CompositeDisposable leaves the
				// subscription's lifetime to the formatter.
				disposables.add(source.subscribe(consumer, (io.reactivex.functions.Consumer)onError));
			}
		}
	}

	/**
	 * Stores productId under "product_id", which onViewCreated reads back; null input throws a
	 * Kotlin parameter-check exception.
	 */
	public static final PurchaseSuccessFragment newInstance(String productId) {
		if (productId == null) {
			Intrinsics.checkParameterIsNotNull(productId, "productId");
			throw null;
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("product_id", productId);
			PurchaseSuccessFragment fragment = new PurchaseSuccessFragment();
			fragment.setArguments(bundle);
			return fragment;
		}
	}

	/**
	 * Copies the four strings into tvName, tvDate, tvTime and tvOrder; a missing view fails its
	 * not-null check before setText.
	 */
	public void showItem(PurchasedItemViewModel viewModel) {
		if (viewModel == null) {
			Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
			throw null;
		} else {
			TextView textView = (TextView) this.findCachedView(R.id.tvName);
			Intrinsics.checkExpressionValueIsNotNull(textView, "tvName");
			textView.setText((CharSequence)viewModel.name);
			textView = (TextView) this.findCachedView(R.id.tvDate);
			Intrinsics.checkExpressionValueIsNotNull(textView, "tvDate");
			textView.setText((CharSequence)viewModel.date);
			textView = (TextView) this.findCachedView(R.id.tvTime);
			Intrinsics.checkExpressionValueIsNotNull(textView, "tvTime");
			textView.setText((CharSequence)viewModel.time);
			textView = (TextView) this.findCachedView(R.id.tvOrder);
			Intrinsics.checkExpressionValueIsNotNull(textView, "tvOrder");
			textView.setText((CharSequence)viewModel.orderId);
		}
	}
}
