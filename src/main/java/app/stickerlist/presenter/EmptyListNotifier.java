/*
 * An RxJava consumer of lists that navigates through the presenter's navigation, cast to
 * AppNavigator. A non-empty list does nothing, and a null list throws when isEmpty is called.
 */
package app.stickerlist.presenter;

import app.startup.AppNavigator;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Opens Ads screen, if list is empty.
 */
public final class EmptyListNotifier<T> implements Consumer {
  public final RepositoryPresenter presenter;

  @Override
  public void accept(Object o) {
    List it = (List) o;
    if (it.isEmpty()) {
      ((AppNavigator) presenter.navigation).openAds();
    }
  }

  public EmptyListNotifier(RepositoryPresenter presenter) {
    super();
    this.presenter = presenter;
  }
}
