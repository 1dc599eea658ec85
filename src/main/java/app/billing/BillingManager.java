package app.billing;

import android.content.ServiceConnection;
import android.util.Log;

import b.a.a.m_2;

import c.c.a.a.a.d_2;
import c.c.a.a.a.k_2;
import app.analytics.Analytics;
import app.model.RestoreResult;
import app.res.extended.ExtendedStringIds;

import e.b.i.a_2;
import e.b.o_2;

import h.b.b.i_2;

import java.util.ArrayList;

/**
 * Owns one billing client for the activity and receives its callbacks; purchased product details
 * reach subscribers only through purchaseSubject.
 */
public final class BillingManager implements d_2.b_2 {
    public final m_2 context;
    public final d_2 billingClient;
    public ArrayList<String> premiumProductIds;
    public a_2<k_2> purchaseSubject;

    /**
     * A null activity throws before any field is set; the client gets the app key string resource
     * and this object as its listener.
     */
    public BillingManager(m_2 baseActivity) {
        if (baseActivity != null) {
            this.context = baseActivity;
            this.billingClient = new d_2(
                    this.context,
                    this.context.getString(ExtendedStringIds.app_key),
                    this);

            this.premiumProductIds = new ArrayList();
            a_2<k_2> create = new a_2<>();
            i_2.a(create, "BehaviorSubject.create()");
            this.purchaseSubject = create;
            // Only this one product id is registered as premium.
            this.premiumProductIds.add("app_premium");
            return;
        }
        i_2.a("context");
        throw null;
    }

    /**
     * The lookup runs only when the task is called, not here; a null id throws instead of building
     * the task.
     */
    public final o_2<RestoreResult> queryProduct(String str) {
        if (str != null) {
            o_2 single = o_2.a(new ProductQueryTask(this, str));
            i_2.a(single, "Single.fromCallable {\n  …ils(productId))\n        }");
            return single;
        }
        i_2.a("productId");
        throw null;
    }

    public final o_2<Boolean> restorePurchases() {
        o_2 single = o_2.a(new RestorePurchasesTask(this));
        i_2.a(single, "Single.fromCallable {\n  …sesFromGoogle()\n        }");
        return single;
    }

    // Unbinds the billing service if it is still connected.
    public final void release() {
        d_2 client = this.billingClient;
        // Unbinding happens only while the client reports connected and a connection exists; a
        // failed unbind is logged, not rethrown.
        if (client.c()) {
            ServiceConnection connection = client.k;
            if (connection != null) {
                try {
                    client.a.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                client.d = null;
            }
        }
    }

    // Billing service is ready.
    @Override
    public void a() {
        Object[] objArr = new Object[0];
        o.a.b_2.d.a("onBillingInitialized", objArr);
    }

    // Purchase history has been restored.
    @Override
    public void c() {
        Object[] objArr = new Object[0];
        o.a.b_2.d.a("onPurchaseHistoryRestored", objArr);
    }

    // Billing error; code 1 is a cancelled purchase.
    @Override
    public void a(int i, Throwable th) {
        // Code 1 is counted as a cancellation in analytics and not logged as an error; every other
        // code is logged with its throwable.
        if (i == 1) {
            Analytics.logEvent("purchase_cancelled", null, null);
            return;
        }
        String str = "onBillingError " + i + " " + th;
        Object[] objArr = new Object[0];
        o.a.b_2.d.b(str, objArr);
    }

    // A product has been purchased.
    @Override
    public void a(String str, k_2 details) {
        // A null product id throws before anything is logged.
        if (str != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("onProductPurchased ");
            sb.append(str);
            String str2 = " ";
            sb.append(str2);
            sb.append(details);
            Object[] objArr = new Object[0];
            o.a.b_2.d.a(sb.toString(), objArr);
            // Purchases without details are logged but not published to subscribers.
            if (details != null) {
                this.purchaseSubject.a(details);
            }
        } else {
            i_2.a("productId");
            throw null;
        }
    }

    /**
     * Static accessor the task classes use to reach the client.
     */
    public static final d_2 getBillingClient(BillingManager manager) {
        return manager.billingClient;
    }
}
