/*
 * Screen that offers one product for purchase. Factory.newInstance stores the product id in the
 * arguments, and productIdLazy reads it on first use, falling back to "app_premium" through
 * ProductIdSupplier. presenter must be injected before onViewCreated, which wires the upgrade and
 * cancel buttons, attaches this view and asks the presenter to purchase the product. The presenter
 * calls back through showProduct, and onDestroyView detaches it and drops cached views.
 */
package app.purchase.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.AttachableView;
import app.di.ModuleMarker;
import app.purchase.presenter.PurchasePresenter;
import app.res.extended.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import unnamed.PurchaseClickListener;

public final class PurchaseFragment extends androidx.fragment.app.Fragment implements ModuleMarker, PurchaseView {
	  /**
	   * One-element array holding the property reference for productId, filled in the static
	   * initializer.
	   */
	  public static final kotlin.reflect.KProperty[] delegatedProperties;
	  /**
	   * Reads the arguments only once; if they are missing on first access, ProductIdSupplier
	   * throws a NullPointerException.
	   */
	  public final kotlin.Lazy productIdLazy = kotlin.LazyKt.lazy(new ProductIdSupplier(this));
	  /**
	   * Maps view id to view for the current view hierarchy; onDestroyView clears it.
	   */
	  public HashMap viewCache;
	  /**
	   * Must be set before onViewCreated and onDestroyView run, or they throw an
	   * uninitialized-property exception.
	   */
	  public PurchasePresenter presenter;
	  public static final Factory FACTORY;

	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    if (inflater == null) {
	      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
	      throw null;
	    }
	    // attachToRoot is false because the fragment manager adds the returned view to the
	    // container itself.
	    View view = inflater.inflate(R.layout.fragment_purchase, container, false);
	    Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…rchase, container, false)");
	    return view;
	  }

	  public void onViewCreated(View view, Bundle savedInstanceState) {
	    if (view == null) {
	      Intrinsics.checkParameterIsNotNull(view, "view");
	      throw null;
	    }
	    ((Button) findCachedView(R.id.btUpgrade)).setOnClickListener(new PurchaseClickListener(0, this));
	    ((Button) findCachedView(R.id.btCancel)).setOnClickListener(new PurchaseClickListener(1, this));
	    PurchasePresenter presenter = this.presenter;

	    if (presenter == null) {
	      Intrinsics.throwUninitializedPropertyAccessException("presenter");
	      throw null;
	    }

	    // The view is attached before purchaseProduct so the presenter can call showProduct back
	    // with the result.
	    presenter.view = this;
	    kotlin.Lazy lazy = this.productIdLazy;
	    kotlin.reflect.KProperty property = delegatedProperties[0];
	    String productId = (String) ((kotlin.Lazy) lazy).getValue();
	    Intrinsics.checkExpressionValueIsNotNull(productId, "productId");
	    presenter.purchaseProduct(productId);
	  }

	  public void onDestroyView() {
	    AttachableView basePresenter = this.presenter;
	    if (basePresenter == null) {
	      Intrinsics.throwUninitializedPropertyAccessException("presenter");
	      throw null;
	    }
	    // The presenter is detached before the views go away, so it stops calling showProduct on a
	    // destroyed layout.
	    basePresenter.detach();
	    super.onDestroyView();
	    // Cached views belong to the destroyed hierarchy; without clearing, a recreated view would
	    // reuse stale instances.
	    if (this.viewCache != null) {
	      viewCache.clear();
	    }
	  }

	  /**
	   * Returns null while there is no root view; a found view is cached by id, and a null lookup
	   * is retried on the next call because get returns null for it.
	   */
	  public View findCachedView(int id) {
		  if (viewCache == null) {
			  viewCache = new HashMap();
		  }

		  View view = (View)viewCache.get(id);
		  if (view == null) {
			  View root = getView();
			  if (root == null) {
				  return null;
			  }
			  view = root.findViewById(id);
			  viewCache.put(id, view);
		  }
		  return view;
	  }

	  /**
	   * Sets the product's icon and name from the resource ids in the view model.
	   */
	  public void showProduct(ProductViewModel viewModel) {
	    if (viewModel == null) {
	      Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
	      throw null;
	    }
	    ((ImageView) findCachedView(R.id.ivProduct)).setImageResource(viewModel.iconRes);
	    ((AppCompatTextView) findCachedView(R.id.tvName)).setText(viewModel.nameRes);
	  }

	  /**
	   * Static accessor to the lazily read product id for code outside this class.
	   */
	  public static final String getProductId(PurchaseFragment fragment) {
	    kotlin.Lazy lazy = fragment.productIdLazy;
	    kotlin.reflect.KProperty property = delegatedProperties[0];
	    return (String) ((kotlin.Lazy) lazy).getValue();
	  }

	  static {
	    // Builds the reflective reference to the productId property that delegatedProperties
	    // holds.
	    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PurchaseFragment.class), "productId", "getProductId()Ljava/lang/String;");
	    Reflection.property1(property);
	    delegatedProperties = (kotlin.reflect.KProperty[])(new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty)property});
	    FACTORY = new Factory(null);
	  }

	  public static final class Factory {
		  public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
		   }

		  /**
		   * Stores productId under "product_id", the key ProductIdSupplier reads; null input
		   * throws a Kotlin parameter-check exception.
		   */
		  public final PurchaseFragment newInstance(String productId) {
		      if (productId == null) {
		          Intrinsics.checkParameterIsNotNull(productId, "productId");
		          throw null;
		      }
		      Bundle bundle = new Bundle();
		      bundle.putString("product_id", productId);
		      PurchaseFragment fragment = new PurchaseFragment();
		      fragment.setArguments(bundle);
		      return fragment;
		   }
	  }
}
