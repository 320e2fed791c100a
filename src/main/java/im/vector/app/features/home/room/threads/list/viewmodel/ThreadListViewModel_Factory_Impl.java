/*
 * Adapts ThreadListViewModel_Factory to the ThreadListViewModel.Factory interface. Each
 * create(initialState) call goes straight to the delegate's get.
 */
package im.vector.app.features.home.room.threads.list.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ThreadListViewModel_Factory_Impl implements ThreadListViewModel.Factory {
  private final ThreadListViewModel_Factory delegateFactory;

  public ThreadListViewModel_Factory_Impl(ThreadListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ThreadListViewModel create(ThreadListViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so every request made through this provider
   * returns that same adapter object.
   */
  public static Provider<ThreadListViewModel.Factory> create(ThreadListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ThreadListViewModel_Factory_Impl(delegateFactory));
  }
}
