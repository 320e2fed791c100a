/*
 * Adapts IgnoredUsersViewModel_Factory to the IgnoredUsersViewModel.Factory interface: create
 * forwards the initial state to the delegate's get, which adds the session. The static create
 * returns a provider that always yields this one adapter.
 */
package im.vector.app.features.settings.ignored;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class IgnoredUsersViewModel_Factory_Impl implements IgnoredUsersViewModel.Factory {
  private final IgnoredUsersViewModel_Factory delegateFactory;

  public IgnoredUsersViewModel_Factory_Impl(IgnoredUsersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IgnoredUsersViewModel create(IgnoredUsersViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<IgnoredUsersViewModel.Factory> create(
      IgnoredUsersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IgnoredUsersViewModel_Factory_Impl(delegateFactory));
  }
}
