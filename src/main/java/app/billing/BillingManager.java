/*
 * Wraps an in-app billing processor bound to one activity. The constructor builds the processor
 * from the app's key string and registers this object as its callback handler. queryProduct and
 * restorePurchases return lazy Singles; their callables, ProductQueryTask and
 * RestorePurchasesTask, reach the processor through getBillingClient when subscribed. Completed
 * purchases arrive in onProductPurchased and are pushed to purchaseSubject. release unbinds the
 * service once the manager is no longer needed.
 */
package app.billing;

import android.content.ServiceConnection;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import app.analytics.Analytics;
import app.model.RestoreResult;
import app.res.extended.ExtendedStringIds;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BillingManager implements BillingProcessor.IBillingHandler {
    /**
     * Activity that purchase flows are started from; the processor is also built with it as its
     * context.
     */
    public final AppCompatActivity context;
    public final BillingProcessor billingClient;
    /**
     * Product ids counted as premium; the constructor seeds it with the single id app_premium.
     */
    public ArrayList<String> premiumProductIds;
    /**
     * Receives each purchase reported to onProductPurchased that has details; as a BehaviorSubject
     * it hands its latest value to every new subscriber.
     */
    public BehaviorSubject<TransactionDetails> purchaseSubject;

    public BillingManager(AppCompatActivity baseActivity) {
        if (baseActivity != null) {
            this.context = baseActivity;
            // Passing this as the handler routes the processor's callbacks into the onBilling and
            // onProduct methods below.
            this.billingClient = new BillingProcessor(
                    this.context,
                    this.context.getString(ExtendedStringIds.app_key),
                    this);

            this.premiumProductIds = new ArrayList();
            BehaviorSubject<TransactionDetails> create = BehaviorSubject.create();
            Intrinsics.checkExpressionValueIsNotNull(create, "BehaviorSubject.create()");
            this.purchaseSubject = create;
            this.premiumProductIds.add("app_premium");
            return;
        }
        // Reached only for a null activity: checkParameterIsNotNull throws here, so the throw
        // below is never hit.
        Intrinsics.checkParameterIsNotNull(baseActivity, "context");
        throw null;
    }

    /**
     * Lazily looks up the stored transaction for productId. Nothing runs until the Single is
     * subscribed, and each subscription repeats the lookup on the subscribing thread.
     */
    public final Single<RestoreResult> queryProduct(String str) {
        if (str != null) {
            Single single = Single.fromCallable(new ProductQueryTask(this, str));
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …ils(productId))\n        }");
            return single;
        }
        Intrinsics.checkParameterIsNotNull(str, "productId");
        throw null;
    }

    /**
     * Lazy like queryProduct: on subscription it asks the processor to reload owned purchases from
     * the store and emits the boolean it returns.
     */
    public final Single<Boolean> restorePurchases() {
        Single single = Single.fromCallable(new RestorePurchasesTask(this));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …sesFromGoogle()\n        }");
        return single;
    }

    // Unbinds the billing service if it is still connected.
    public final void release() {
        BillingProcessor client = this.billingClient;
        client.release();
    }

    /**
     * Starts the store's purchase flow for the product from the activity; false when the store
     * could not start it.
     */
    public final boolean purchase(String productId) {
        return this.billingClient.purchase(this.context, productId);
    }

    // Billing service is ready.
    @Override
    public void onBillingInitialized() {
        Object[] objArr = new Object[0];
        timber.log.Timber.d("onBillingInitialized", objArr);
    }

    // Purchase history has been restored.
    @Override
    public void onPurchaseHistoryRestored() {
        Object[] objArr = new Object[0];
        timber.log.Timber.d("onPurchaseHistoryRestored", objArr);
    }

    // Billing error; code 1 is a cancelled purchase.
    @Override
    public void onBillingError(int i, Throwable th) {
        // Code 1 is recorded as an analytics event instead of an error log, and nothing else is
        // done for it.
        if (i == 1) {
            Analytics.logEvent("purchase_cancelled", null, null);
            return;
        }
        // Every other code is logged at error level, together with the throwable, which may print
        // as null.
        String str = "onBillingError " + i + " " + th;
        Object[] objArr = new Object[0];
        timber.log.Timber.e(str, objArr);
    }

    // A product has been purchased.
    @Override
    public void onProductPurchased(String str, TransactionDetails details) {
        if (str != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("onProductPurchased ");
            sb.append(str);
            String str2 = " ";
            sb.append(str2);
            sb.append(details);
            Object[] objArr = new Object[0];
            timber.log.Timber.d(sb.toString(), objArr);
            // A purchase without details is logged but never reaches subscribers of
            // purchaseSubject.
            if (details != null) {
                this.purchaseSubject.onNext(details);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(str, "productId");
            throw null;
        }
    }

    /**
     * Static accessor that the callable tasks use to reach the processor.
     */
    public static final BillingProcessor getBillingClient(BillingManager manager) {
        return manager.billingClient;
    }
}
