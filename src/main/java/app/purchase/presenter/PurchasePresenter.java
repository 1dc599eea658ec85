/*
 * Presenter for the purchase screen, attached to a PurchaseView. purchaseProduct resolves a
 * product ID to title and icon resources and asks the attached PurchaseFragment to show them. The
 * repository and navigator are also reached by Rx helpers: ProductPriceMapper saves transactions
 * through the repository, and PurchaseSaveConsumer navigates to a product's purchase fragment.
 */
package app.purchase.presenter;

import app.base.AttachableView;
import app.rx.SchedulerProvider;
import app.billing.BillingManager;
import app.purchase.db.PurchaseRepository;
import app.navigation2.PurchaseNavigator;
import app.purchase.ui.ProductViewModel;
import app.purchase.ui.PurchaseFragment;
import app.purchase.ui.PurchaseView;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePresenter extends AttachableView<PurchaseView> {

    public final BillingManager billingManager;

    public final PurchaseNavigator navigator;

    public final PurchaseRepository repository;
    public final SchedulerProvider threadScheduler;

    /**
     * The attached view must be a PurchaseFragment, since the result of requireView() is cast to
     * it before showProduct is called.
     */
    public final void purchaseProduct(String productId) {
        if (productId != null) {
            // Both lookups use MapsKt.getValue, which throws NoSuchElementException for a missing
            // key. A product must therefore appear in both the title and icon maps; the title map
            // is checked first.
            int nameRes = ((Number) kotlin.collections.MapsKt.getValue(PurchaseRepository.Companion.getPremiumTitleIds(), productId)).intValue();
            int iconRes = ((Number) kotlin.collections.MapsKt.getValue(PurchaseRepository.Companion.getPremiumIconIds(), productId)).intValue();
            Object requireView = requireView();
            ProductViewModel model = new ProductViewModel(nameRes, iconRes);
            ((PurchaseFragment) requireView).showProduct(model);
            return;
        }
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        throw null;
    }

    /**
     * Checks the dependencies in parameter order and rejects the first null one through
     * Intrinsics, naming it.
     */
    public PurchasePresenter(BillingManager billingManager,
                             PurchaseRepository repository,
                             PurchaseNavigator appNavigation,
                             SchedulerProvider threadScheduler) {
        if (billingManager == null) {
            Intrinsics.checkParameterIsNotNull(billingManager, "billingManager");
            throw null;
        } else if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        } else if (appNavigation == null) {
            Intrinsics.checkParameterIsNotNull(appNavigation, "appNavigation");
            throw null;
        } else if (threadScheduler == null) {
            Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
            throw null;
        } else {
            this.billingManager = billingManager;
            this.repository = repository;
            this.navigator = appNavigation;
            this.threadScheduler = threadScheduler;
        }
    }
}
