/*
 * Adapts ViewReactionsViewModel_Factory to the view model's Factory interface: create forwards the
 * view state to the delegate's get. The static create wraps one adapter in an InstanceFactory, so
 * that provider returns the same adapter every time.
 */
package im.vector.app.features.home.room.detail.timeline.reactions;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ViewReactionsViewModel_Factory_Impl implements ViewReactionsViewModel.Factory {
  private final ViewReactionsViewModel_Factory delegateFactory;

  public ViewReactionsViewModel_Factory_Impl(ViewReactionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewReactionsViewModel create(DisplayReactionsViewState displayReactionsViewState) {
    // Each call builds a new view model, and nothing is cached here.
    return delegateFactory.get(displayReactionsViewState);
  }

  public static Provider<ViewReactionsViewModel.Factory> create(
      ViewReactionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ViewReactionsViewModel_Factory_Impl(delegateFactory));
  }
}
