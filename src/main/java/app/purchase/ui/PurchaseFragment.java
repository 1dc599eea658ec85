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

import h.b.b.i_2;
import h.b.b.l_2;
import h.b.b.n_2;

import java.util.HashMap;

import unnamed.PurchaseClickListener;

/**
 * Screen offering one product for purchase, identified by the "product_id" argument.
 */
public final class PurchaseFragment extends b.m.a.h_2 implements ModuleMarker, PurchaseView {
	  public static final h.d.f_2[] delegatedProperties;
	  /**
	   * Built from the supplier that reads "product_id" from this fragment's arguments.
	   */
	  public final h.c_2 productIdLazy = e.b.b.c_2.a(new ProductIdSupplier(this));
	  public HashMap viewCache;
	  public PurchasePresenter presenter;
	  public static final Factory FACTORY;

	  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    if (inflater == null) {
	      i_2.a("inflater");
	      throw null;
	    }
	    View view = inflater.inflate(R.layout.fragment_purchase, container, false);
	    i_2.a(view, "inflater.inflate(R.layou…rchase, container, false)");
	    return view;
	  }

	  /**
	   * presenter must already be set, or this ends in a throw. The view is given to the presenter
	   * before purchaseProduct is called, so the presenter holds it from the start of the
	   * purchase.
	   */
	  public void a(View view, Bundle savedInstanceState) {
	    if (view == null) {
	      i_2.a("view");
	      throw null;
	    }
	    ((Button) findCachedView(R.id.btUpgrade)).setOnClickListener(new PurchaseClickListener(0, this));
	    ((Button) findCachedView(R.id.btCancel)).setOnClickListener(new PurchaseClickListener(1, this));
	    PurchasePresenter presenter = this.presenter;

	    if (presenter == null) {
	      i_2.b("presenter");
	      throw null;
	    }

	    presenter.view = this;
	    h.c_2 lazy = this.productIdLazy;
	    h.d.f_2 property = delegatedProperties[0];
	    String productId = (String) ((h.f_2) lazy).a();
	    i_2.a(productId, "productId");
	    presenter.purchaseProduct(productId);
	  }

	  /**
	   * Detaches the presenter and empties the view cache, so later lookups search the view tree
	   * again.
	   */
	  public void y() {
	    AttachableView basePresenter = this.presenter;
	    if (basePresenter == null) {
	      i_2.b("presenter");
	      throw null;
	    }
	    basePresenter.detach();
	    I = true;
	    if (this.viewCache != null) {
	      viewCache.clear();
	    }
	  }

	  /**
	   * Memoizes lookups by id. When K is null, null is returned and nothing is cached. A stored
	   * null is looked up again, since get() cannot tell it from an absent key.
	   */
	  public View findCachedView(int id) {
		  if (viewCache == null) {
			  viewCache = new HashMap();
		  }

		  View view = (View)viewCache.get(id);
		  if (view == null) {
			  View root = K;
			  if (root == null) {
				  return null;
			  }
			  view = root.findViewById(id);
			  viewCache.put(id, view);
		  }
		  return view;
	  }

	  /**
	   * Sets icon and name from resource ids; both views must exist in the layout.
	   */
	  public void showProduct(ProductViewModel viewModel) {
	    if (viewModel == null) {
	      i_2.a("viewModel");
	      throw null;
	    }
	    ((ImageView) findCachedView(R.id.ivProduct)).setImageResource(viewModel.iconRes);
	    ((AppCompatTextView) findCachedView(R.id.tvName)).setText(viewModel.nameRes);
	  }

	  /**
	   * Static accessor for the same product id the instance path reads.
	   */
	  public static final String getProductId(PurchaseFragment fragment) {
	    h.c_2 lazy = fragment.productIdLazy;
	    h.d.f_2 property = delegatedProperties[0];
	    return (String) ((h.f_2) lazy).a();
	  }

	  static {
	    // Registers the "productId" property once per class load as entry 0 of
	    // delegatedProperties.
	    l_2 property = new l_2(n_2.a(PurchaseFragment.class), "productId", "getProductId()Ljava/lang/String;");
	    n_2.a.a(property);
	    delegatedProperties = (h.d.f_2[])(new h.d.f_2[]{(h.d.f_2)property});
	    FACTORY = new Factory(null);
	  }

	  public static final class Factory {
		  public Factory(h.b.b.f_2 marker) {
		   }

		  /**
		   * Stores the id under "product_id", the key ProductIdSupplier reads; a null id ends in a
		   * throw.
		   */
		  public final PurchaseFragment newInstance(String productId) {
		      if (productId == null) {
		          i_2.a("productId");
		          throw null;
		      }
		      Bundle bundle = new Bundle();
		      bundle.putString("product_id", productId);
		      PurchaseFragment fragment = new PurchaseFragment();
		      fragment.f(bundle);
		      return fragment;
		   }
	  }
}
