/*
 * Shows either the offer for a product or the screen for a completed purchase, chosen from the
 * intent extras "product_id" and "success". onCreate registers this class's injector builder and
 * subscribes the injected presenter to purchases from the billing manager. Each purchase is
 * handled on the io scheduler, and its result is delivered on the main thread. Activity results go
 * to the billing client first, and the billing manager is released in onDestroy. The choice of
 * screen is deferred to onEnterAnimationComplete, after the slide-in transition ends. Intents are
 * built through the Companion, which null-checks its arguments.
 */
package com.gartenex.livemessage.business.purchase.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.util.Preconditions;

import com.anjlab.android.iab.v3.TransactionDetails;
import app.di.InjectorRegistry;
import com.livemessage.app.purchase.AnimResources;
import com.livemessage.app.purchase.IdResources;
import com.livemessage.app.purchase.LayoutResources;
import app.billing.BillingManager;
import app.navigation2.PurchaseNavigator;
import app.purchase.di.PurchaseBuilderFunction;
import app.purchase.ui.FinishClickListener;
import com.livemessage.app.purchase.view.presenter.PurchaseCompletableMapper;
import com.livemessage.app.purchase.view.presenter.PurchaseCompleteAction;
import com.livemessage.app.purchase.view.presenter.PurchaseErrorConsumer;
import app.purchase.presenter.PurchasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public final class PurchaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Presenter
     */
    public PurchasePresenter presenter;

    /**
     * Navigation
     */
    public PurchaseNavigator appNavigation;

    public BillingManager billingManager;

    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    /**
     * Raw map from view id to the View found for it; getCachedView creates it on first use.
     */
    public HashMap viewCache;
    public static final PurchaseActivity.Companion companion = new PurchaseActivity.Companion((DefaultConstructorMarker)null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectorRegistry injectorRegistry = InjectorRegistry.INSTANCE;
        // Done before super.onCreate, so the registry holds this class's builder before the
        // activity goes through its creation callbacks.
        InjectorRegistry.registerInjector(Reflection.getOrCreateKotlinClass(PurchaseActivity.class), PurchaseBuilderFunction.INSTANCE);
        this.overridePendingTransition(AnimResources.slide_in, AnimResources.slide_out);
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutResources.activity_purchase);

        // Uses the presenter's fields directly, so the presenter must already be injected here; a
        // null presenter throws NullPointerException.
        CompositeDisposable disposables = presenter.disposables;
        Observable<TransactionDetails> purchases = presenter.billingManager.purchaseSubject.hide();
        Intrinsics.checkNotNullExpressionValue(purchases, "notification.hide()");
        // concatMapCompletable handles purchases one at a time in arrival order, and the next
        // starts only after the previous Completable completes. An error ends the whole
        // subscription, so purchases after it are not handled.
        Disposable disposable = purchases.subscribeOn(presenter.threadScheduler.io())
                .concatMapCompletable(new PurchaseCompletableMapper(presenter))
                .observeOn(presenter.threadScheduler.mainThread())
                .subscribe(new PurchaseCompleteAction(presenter), new PurchaseErrorConsumer(presenter));
        Intrinsics.checkNotNullExpressionValue(disposable, "billingManager.onProduct\u2026ssage)\n                })");
        // Added to the presenter's CompositeDisposable, so disposing that container also ends this
        // subscription.
        Preconditions.plusAssign(disposables, disposable);

        LinearLayout fragmentContainer = (LinearLayout)getCachedView(IdResources.fragmentContainer);
        fragmentContainer.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the billing client reports the result as handled, super is skipped; other results
        // go to the default handling.
        if(!billingManager.billingClient.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // The billing manager is released before the activity finishes being destroyed.
        billingManager.release();
        super.onDestroy();
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that the slide animation applies to the closing transition.
        this.overridePendingTransition(AnimResources.slide_in, AnimResources.slide_out);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        String productIdExtra = this.getIntent().getStringExtra("product_id");
        // Throws NullPointerException when the extra is missing; intents from the Companion always
        // contain it.
        Intrinsics.checkNotNullExpressionValue(productIdExtra, "intent.getStringExtra(KEY_PRODUCT_ID)");
        boolean isProductIdExist = productIdExtra.length() > 0;
        boolean paymentSuccess = this.getIntent().getBooleanExtra("success", false);
        // An empty id falls back to the default product: "" gives "app_premium", while "gold"
        // stays "gold".
        String productId =  isProductIdExist ?
                    this.getIntent().getStringExtra("product_id") :
                    "app_premium";
        // With "success" true the purchase screen opens for the product; otherwise, including when
        // the extra is missing, the product detail opens.
        if(paymentSuccess) {
            appNavigation.showPurchaseFragment(productId);
        }else {
            appNavigation.showProductDetail(productId);
        }
    }


    /**
     * The first call for an id runs findViewById and stores the result. A stored null is looked up
     * again on the next call because get returns null.
     */
    public View getCachedView(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View view_ = (View)viewCache.get(id);

        if(view_ == null) {
            view_ = findViewById(id);
            viewCache.put(id, view_);
        }

        return view_;
    }

    /**
     * The offer for the product (the export screen opens it when an export needs a purchase).
     */
    public static Intent createIntent(Context context, String productId) {
        return companion.createIntent(context, productId, false);
    }

    /**
     * Builds intents for this activity; extras are "product_id" (String) and "success" (boolean).
     */
    public static final class Companion {
        /**
         * A null context or productId throws through the Kotlin check, so the throw statements are
         * never reached.
         */
        public final Intent createIntent(Context context, String productId, boolean paymentSuccess) {
            if(context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }else if(productId == null) {
                Intrinsics.checkParameterIsNotNull(productId, "productId");
                throw null;
            }else {
                Intent intent_ = new Intent(context, PurchaseActivity.class);
                intent_.putExtra("product_id", productId);
                intent_.putExtra("success", paymentSuccess);
                return intent_;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The intent for the product; paymentSuccess opens the purchase receipt instead of the offer.
         */
        public static Intent newIntent(Context context, String productId, boolean paymentSuccess) {
            return companion.createIntent(context, productId, paymentSuccess);
        }

        /**
         * Mask bit 2 replaces productId with "" and bit 4 sets paymentSuccess to false. For
         * example, mask 6 gives an offer intent with an empty id, which onEnterAnimationComplete
         * turns into "app_premium".
         */
        public static Intent createIntent$default(PurchaseActivity.Companion instance, Context context, String productId, boolean paymentSuccess, int mask) {
            if((mask & 2) != 0) {
                productId = "";
            }

            if((mask & 4) != 0) {
                paymentSuccess = false;
            }
            return instance.createIntent(context, productId, paymentSuccess);
        }
    }
}
