/*
 * Exposes ViewEditHistoryViewModel_Factory through the ViewEditHistoryViewModel.Factory interface,
 * where create(initialState) forwards to the delegate's get. The static create wraps a single
 * adapter in a Provider that returns that same object each time.
 */
package im.vector.app.features.home.room.detail.timeline.edithistory;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ViewEditHistoryViewModel_Factory_Impl implements ViewEditHistoryViewModel.Factory {
  private final ViewEditHistoryViewModel_Factory delegateFactory;

  public ViewEditHistoryViewModel_Factory_Impl(ViewEditHistoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewEditHistoryViewModel create(ViewEditHistoryViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<ViewEditHistoryViewModel.Factory> create(
      ViewEditHistoryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ViewEditHistoryViewModel_Factory_Impl(delegateFactory));
  }
}
