/*
 * Adapts UserListViewModel_Factory to the UserListViewModel.Factory interface by passing each
 * create call, with its initial state, to the delegate. The static create wraps one adapter in an
 * InstanceFactory, so that provider hands back the same adapter object every time.
 */
package im.vector.app.features.userdirectory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserListViewModel_Factory_Impl implements UserListViewModel.Factory {
  private final UserListViewModel_Factory delegateFactory;

  public UserListViewModel_Factory_Impl(UserListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserListViewModel create(UserListViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<UserListViewModel.Factory> create(UserListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserListViewModel_Factory_Impl(delegateFactory));
  }
}
