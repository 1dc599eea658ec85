/*
 * Screen that lists products for restoring purchases and routes billing results. onCreate
 * registers the injector, inflates the layout, attaches the lazily created adapter and
 * RecyclerView, and asks the presenter to load products. The presenter answers through
 * showProducts and showError. Activity results go to the billing client first, and onDestroy
 * releases billing and detaches the presenter. presenter and billingManager must be non-null
 * before onCreate calls the presenter, and before any activity result or destroy.
 */
package com.gartenex.livemessage.business.restore.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseToolbarActivity;
import app.billing.BillingManager;
import app.di.InjectorRegistry;
import app.di.ModuleMarker;
import app.restore.di.RestoreBuilderFactory;
import app.restore.model.ProductItemViewModel;
import app.restore.model.RestorePurchaseViewModel;
import app.restore.view.ProductAdapter;
import app.restore.view.ProductAdapterFactory;
import app.restore.view.ProductListView;
import app.restore.view.RecyclerViewProvider;
import app.restore.view.RestoreClickHandler;

import com.gartenex.livemessage.R;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

/**
 * View for interaction with product list.
 */
public final class RestorePurchaseActivity extends BaseToolbarActivity implements ProductListView, ModuleMarker
{
    /**
     * Created on the first getProductsAdapter call and reused afterwards, so every caller shares
     * one adapter.
     */
    public final kotlin.Lazy productsAdapter = LazyKt.lazy(ProductAdapterFactory.INSTANCE);
    /**
     * Resolved on first access through getRvProducts, which onCreate makes only after
     * setContentView.
     */
    public final kotlin.Lazy rvProducts = LazyKt.lazy(new RecyclerViewProvider(this));

    public RestorePurchaseViewModel presenter;
    public BillingManager billingManager;
    /**
     * Maps view ids to views. It is created on the first lookup and stays null until then.
     */
    public HashMap findViewCache;

    @Override
    public void showError(final String error)
    {
        // A null error is dropped without showing anything.
        if (error != null)
        {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProducts(final List<ProductItemViewModel> dataSource)
    {
        // Replaces the adapter's items with the presenter's list each time it is called.
        getProductsAdapter().setItems(dataSource);
    }

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data)
    {
        // send result back to billingManager which is handling it
        // to handle in-app purchase results
        if (!billingManager.billingClient.handleActivityResult(requestCode, resultCode, data))
        {
            // Only results the billing client does not consume reach the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // This runs before super.onCreate. Keep it there so the registration comes before anything
        // the base class does in onCreate.
        InjectorRegistry.registerInjector(Reflection.getOrCreateKotlinClass(RestorePurchaseActivity.class),
                                          RestoreBuilderFactory.INSTANCE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_restore_purchase);
        // First access to the lazy RecyclerView, after the layout has been inflated.
        final RecyclerView products = getRvProducts();
        products.setAdapter(getProductsAdapter());
        products.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The click handler is set on the same lazily created adapter that the list displays.
        getProductsAdapter().clickListener = new RestoreClickHandler(this);
        setTitle(R.string.restore_label);

        // The view is attached before loadProducts, so the presenter has a target when it calls
        // showProducts or showError.
        getPresenter().view = this;
        getPresenter().loadProducts();
    }

    @Override
    public View findCachedViewById(final int viewId)
    {
        if (findViewCache == null)
        {
            findViewCache = new HashMap<>();
        }
        // A miss looks the view up and caches it. For an id absent from the layout, findViewById
        // gives null, null is stored, and the next call looks it up again because get also returns
        // null.
        View view = (View) findViewCache.get(viewId);
        if (view == null)
        {
            view = findViewById(viewId);
            findViewCache.put(viewId, view);
        }
        return view;
    }

    public final RestorePurchaseViewModel getPresenter()
    {
        return presenter;
    }

    @Override
    public void onDestroy()
    {
        // Billing is released and the presenter detached before super.onDestroy, so neither
        // outlives the activity.
        billingManager.release();
        presenter.detach();
        super.onDestroy();
    }

    private RecyclerView getRvProducts()
    {
        // getValue builds the RecyclerView on the first call and returns the same one afterwards.
        return (RecyclerView) ((kotlin.Lazy) this.rvProducts).getValue();
    }

    public final ProductAdapter getProductsAdapter()
    {
        return (ProductAdapter) ((kotlin.Lazy) this.productsAdapter).getValue();
    }

    public static final class Launcher
    {
        /**
         * The marker argument is ignored; it only selects this constructor.
         */
        public Launcher(final kotlin.jvm.internal.DefaultConstructorMarker marker)
        {
        }

        public final Intent createIntent(final Context context)
        {
            // A null context makes the Kotlin parameter check throw, so no Intent is built.
            if (context == null)
            {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }

            return new Intent(context, RestorePurchaseActivity.class);
        }
    }

    /**
     * The intent AppNavigator starts the screen with, built by the shared launcher.
     */
    public static final class Companion
    {
        /**
         * Delegates to the single shared launcher below.
         */
        public static Intent newIntent(final Context context)
        {
            return launcher.createIntent(context);
        }
    }

    public static final Launcher launcher = new Launcher(null);
}
