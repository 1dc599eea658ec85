package com.gartenex.livemessage.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test-only: a store that answers paid. Applied with @Config(shadows = PaidStore.class) on the
 * tests that need it; the app itself always runs on the store-less (unpaid) billing library.
 * A purchase reaches the billing handler as the library hands it on after the store's answer;
 * the store owns the premium product with ORDER_ID bought at PURCHASE_TIME.
 */
@Implements(BillingProcessor.class)
public class PaidStore {
    public static final String ORDER_ID = "GPA.3341-0000-T4";
    public static final long PURCHASE_TIME = 1_700_000_000_000L;

    @RealObject private BillingProcessor processor;

    public static TransactionDetails premium() {
        return new TransactionDetails(new PurchaseInfo("{\"orderId\":\"" + ORDER_ID + "\",\"packageName\":\"com.gartenex.livemessage\","
                + "\"productId\":\"app_premium\",\"purchaseTime\":" + PURCHASE_TIME + ",\"purchaseState\":0,\"purchaseToken\":\"t4\"}", "signature"));
    }

    @Implementation
    protected boolean purchase(Activity activity, String productId) {
        BillingProcessor.IBillingHandler handler = ReflectionHelpers.getField(processor, "eventHandler");
        new Handler(Looper.getMainLooper()).post(() -> handler.onProductPurchased(productId, premium()));
        return true;
    }

    @Implementation
    protected boolean loadOwnedPurchasesFromGoogle() {
        return true;
    }

    @Implementation
    protected TransactionDetails getPurchaseTransactionDetails(String productId) {
        return "app_premium".equals(productId) ? premium() : null;
    }
}
