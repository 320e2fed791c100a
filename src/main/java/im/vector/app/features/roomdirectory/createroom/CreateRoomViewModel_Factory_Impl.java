/*
 * Turns CreateRoomViewModel_Factory into the CreateRoomViewModel.Factory interface, where
 * create(initialState) simply forwards to the delegate's get. The static create wraps one adapter
 * in an InstanceFactory, so each Provider get returns that adapter while each create call still
 * yields a new view model.
 */
package im.vector.app.features.roomdirectory.createroom;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class CreateRoomViewModel_Factory_Impl implements CreateRoomViewModel.Factory {
  private final CreateRoomViewModel_Factory delegateFactory;

  public CreateRoomViewModel_Factory_Impl(CreateRoomViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateRoomViewModel create(CreateRoomViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<CreateRoomViewModel.Factory> create(
      CreateRoomViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateRoomViewModel_Factory_Impl(delegateFactory));
  }
}
