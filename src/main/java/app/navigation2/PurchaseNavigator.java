/*
 * Moves between the purchase screens of one activity. Two methods swap a fragment into the
 * activity's fragment container, and one launches PurchaseActivity by intent. Both fragment paths
 * go through replaceFragment, which tags the fragment with its label when it is Labeled and
 * commits even after state has been saved.
 */
package app.navigation2;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.Labeled;
import app.purchase.ui.PurchaseFragment;
import app.purchase.ui.PurchaseSuccessFragment;
import app.res.extended.ViewIds;

import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseNavigator {
    public final int containerId;
    public final FragmentManager fragmentManager;
    public final AppCompatActivity activity;
    public PurchaseNavigator(AppCompatActivity baseActivity) {
        if (baseActivity != null) {
            this.activity = baseActivity;
            // Container view that every fragment is placed in; replaceFragment rejects 0.
            containerId = ViewIds.fragmentContainer;
            FragmentManager g = baseActivity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(g, "activity.supportFragmentManager");
            this.fragmentManager = g;
            return;
        }
        Intrinsics.checkParameterIsNotNull(baseActivity, "activity");
        throw null;
    }

    /**
     * Shows PurchaseSuccessFragment for productId; a null id throws before any transaction starts.
     */
    public final void showPurchaseFragment(String str) {
        if (str != null) {
            replaceFragment(PurchaseSuccessFragment.newInstance(str));
        } else {
            Intrinsics.checkParameterIsNotNull(str, "productId");
            throw null;
        }
    }

    public final void startPurchaseActivity(String str) {
        if (str != null) {
            Intent intent = PurchaseActivity.Companion.newIntent(this.activity, str, true);
            this.activity.startActivity(intent);
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "productId");
        throw null;
    }

    /**
     * Shows the fragment built by PurchaseFragment.FACTORY for productId; a null id throws before
     * any transaction starts.
     */
    public final void showProductDetail(String productId) {
        if (productId != null) {
            replaceFragment(PurchaseFragment.FACTORY.newInstance(productId));
        } else {
            Intrinsics.checkParameterIsNotNull(productId, "productId");
            throw null;
        }
    }

    public final void replaceFragment(Fragment fragment) {
        String str;
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        int i = this.containerId;
        // Tag the fragment with its label when it has one
        if (fragment instanceof Labeled) {
            // The label becomes the fragment's tag, so the fragment can be found later by tag;
            // fragments without a label get a null tag.
            str = ((Labeled) fragment).getLabel();
        } else {
            str = null;
        }
        FragmentTransaction record = transaction;
        // Checked before replace so that a missing container id fails with a clear message.
        if (i == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        record.replace(i, fragment, str);
        Intrinsics.checkExpressionValueIsNotNull(record, "fragmentManager\n        …Findable)?.tagForFinding)");
        // After state is saved a plain commit throws IllegalStateException, so the state-loss
        // commit is used then. The swap may be lost if the activity is later restored.
        if (this.fragmentManager.isStateSaved()) {
            record.commitAllowingStateLoss();
        } else {
            record.commit();
        }
    }
}
