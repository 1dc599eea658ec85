/*
 * Holds the purchase repository, the scheduler provider and the app navigation for the sticker
 * list screen. It takes part in the attach and detach handling of AttachableView without a
 * specific view type. EmptyListNotifier reads its navigation field to open the ads screen. Each
 * dependency is fixed at construction.
 */
package app.stickerlist.presenter;

import app.base.AttachableView;
import app.navigation.AppNavigation;
import app.purchase.db.PurchaseRepository;
import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryPresenter extends AttachableView<Object> {
  public final PurchaseRepository repository;
  public final SchedulerProvider threadScheduler;
  public final AppNavigation navigation;

  /**
   * Each null argument is rejected with an exception before any field is assigned.
   */
  public RepositoryPresenter(PurchaseRepository repository, SchedulerProvider threadScheduler, AppNavigation navigation) {
    super();
    if (repository == null) {
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      throw null;
    }
    if (threadScheduler == null) {
      Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
      throw null;
    }
    if (navigation == null) {
      Intrinsics.checkParameterIsNotNull(navigation, "navigation");
      throw null;
    }
    this.repository = repository;
    this.threadScheduler = threadScheduler;
    this.navigation = navigation;
  }
}
