/*
 * Presenter for the restore screen: it holds the billing, repository, navigation, scheduler and
 * string dependencies that the helper functions in this package reach through it. loadProducts
 * reads the products, pairs each one with its purchase, maps the pairs to rows and delivers the
 * rows to ProductListConsumer. The last delivered rows sit in products, which starts out empty.
 */
package app.restore.model;

import app.base.AttachableView;
import app.billing.BillingManager;
import app.files.StringResolver;
import app.navigation2.PurchaseNavigator;
import app.purchase.db.PurchaseRepository;
import app.restore.view.ProductListView;
import app.rx.RxSchedulers;
import app.rx.SchedulerProvider;
import com.common.util.helpers.StringAppender;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RestorePurchaseViewModel extends AttachableView<ProductListView> {
    public final BillingManager billingManager;
    public final PurchaseNavigator appNavigation;
    public final PurchaseRepository repository;
    /**
     * Last rows shown on the view, indexed by the same positions as the adapter.
     * RestoreClickHandler reads an id from it on each click.
     */
    public List<ProductItemViewModel> products;
    public final SchedulerProvider threadScheduler;
    public final StringResolver resourceProvider;

    public RestorePurchaseViewModel(BillingManager billingManager, PurchaseRepository repository,
                                    PurchaseNavigator appNavigation, SchedulerProvider threadScheduler,
                                    StringResolver resourceProvider) {
        super();
        if (billingManager == null) {
            Intrinsics.checkParameterIsNotNull(billingManager, "billingManager");
            throw null;
        }
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }
        if (appNavigation == null) {
            Intrinsics.checkParameterIsNotNull(appNavigation, "appNavigation");
            throw null;
        }
        if (threadScheduler == null) {
            Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
            throw null;
        }
        if (resourceProvider == null) {
            Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
            throw null;
        }
        this.billingManager = billingManager;
        this.repository = repository;
        this.appNavigation = appNavigation;
        this.threadScheduler = threadScheduler;
        this.resourceProvider = resourceProvider;
        // Starting empty lets reads of products work before the first load finishes.
        this.products = kotlin.collections.EmptyList.INSTANCE;
    }

    public final void loadProducts() {
        // subscribeOn moves the blocking repository lookups onto the io scheduler, and observeOn
        // delivers the rows and any error on the main thread, where the view is touched. The
        // subscription is handed over with the inherited disposables.
        StringAppender.subscribeInto(repository.getProductList()
                        .map(new ProductPairListMapper<>(this))
                        .map(new ProductItemsMapper<>(this))
                        .subscribeOn(((RxSchedulers) threadScheduler).io())
                        .observeOn(((RxSchedulers) threadScheduler).mainThread()),
                new ProductListConsumer<>(this),
                new LambdaConsumer(TimberErrorHandler.INSTANCE),
                "repository.getProducts()\u2026            }, Timber::e)", disposables);
    }

    /**
     * Static accessors that let the helper function classes reach private-style state through the
     * view model.
     */
    public static final PurchaseRepository repositoryOf(RestorePurchaseViewModel viewModel) {
        return viewModel.repository;
    }

    public static final StringResolver resourceProviderOf(RestorePurchaseViewModel viewModel) {
        return viewModel.resourceProvider;
    }

    public static final ProductListView viewOf(RestorePurchaseViewModel viewModel) {
        return viewModel.getView();
    }
}
