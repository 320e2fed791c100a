/*
 * Bridges the InviteUsersToRoomViewModel.Factory interface to InviteUsersToRoomViewModel_Factory.
 * View-model code can ask for a model with just an initial state, while the delegate fills in the
 * injected dependencies.
 */
package im.vector.app.features.invite;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class InviteUsersToRoomViewModel_Factory_Impl implements InviteUsersToRoomViewModel.Factory {
  private final InviteUsersToRoomViewModel_Factory delegateFactory;

  public InviteUsersToRoomViewModel_Factory_Impl(InviteUsersToRoomViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InviteUsersToRoomViewModel create(InviteUsersToRoomViewState initialState) {
    // Passes the state straight through, and a new view model results on every call.
    return delegateFactory.get(initialState);
  }

  public static Provider<InviteUsersToRoomViewModel.Factory> create(
      InviteUsersToRoomViewModel_Factory delegateFactory) {
    // Wraps one adapter instance in InstanceFactory.create, so every use of the returned Provider shares the same
    // delegate.
    return InstanceFactory.create(new InviteUsersToRoomViewModel_Factory_Impl(delegateFactory));
  }
}
