package app.navigation2;

import android.content.Intent;

import b.a.a.m_2;
import b.m.a.A;
import b.m.a.a_2;
import b.m.a.h_2;
import b.m.a.n_2;

import app.navigation.Labeled;
import app.purchase.ui.PurchaseFragment;
import app.purchase.ui.PurchaseSuccessFragment;
import app.res.extended.ViewIds;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

import h.b.b.i_2;

/**
 * Shows purchase screens in the activity's fragment container or starts the separate purchase
 * activity.
 */
public final class PurchaseNavigator {
    public final int containerId;
    public final n_2 fragmentManager;
    public final m_2 activity;
    public PurchaseNavigator(m_2 baseActivity) {
        if (baseActivity != null) {
            this.activity = baseActivity;
            // replaceFragment rejects a zero id, so this resource must resolve to a non-zero view
            // id.
            containerId = ViewIds.fragmentContainer;
            n_2 g = baseActivity.g();
            i_2.a(g, "activity.supportFragmentManager");
            this.fragmentManager = g;
            return;
        }
        i_2.a("activity");
        throw null;
    }

    /**
     * Despite the name, this shows the purchase success screen for the product.
     */
    public final void showPurchaseFragment(String str) {
        if (str != null) {
            replaceFragment(PurchaseSuccessFragment.newInstance(str));
        } else {
            i_2.a("productId");
            throw null;
        }
    }

    public final void startPurchaseActivity(String str) {
        if (str != null) {
            Intent intent = PurchaseActivity.Companion.newIntent(this.activity, str, true);
            this.activity.startActivity(intent);
            return;
        }
        i_2.a("productId");
        throw null;
    }

    public final void showProductDetail(String productId) {
        if (productId != null) {
            replaceFragment(PurchaseFragment.FACTORY.newInstance(productId));
        } else {
            i_2.a("productId");
            throw null;
        }
    }

    public final void replaceFragment(h_2 fragment) {
        String str;
        A transaction = this.fragmentManager.a();
        int i = this.containerId;
        // Tag the fragment with its label when it has one
        if (fragment instanceof Labeled) {
            str = ((Labeled) fragment).getLabel();
        } else {
            str = null;
        }
        a_2 record = (a_2) transaction;
        // Checked after the transaction is opened, so a zero id throws before anything is added to
        // it.
        if (i == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        record.a(i, fragment, str, 2);
        i_2.a(record, "fragmentManager\n        …Findable)?.tagForFinding)");
        if (this.fragmentManager.c()) {
            record.b();
        } else {
            record.a();
        }
    }
}
