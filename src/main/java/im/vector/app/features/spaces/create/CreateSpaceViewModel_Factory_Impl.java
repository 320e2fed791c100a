/*
 * Adapts CreateSpaceViewModel_Factory to the CreateSpaceViewModel.Factory interface.
 * create(initialState) forwards to the delegate's get. The static create wraps a single adapter in
 * an InstanceFactory, so every lookup through that provider returns the same object.
 */
package im.vector.app.features.spaces.create;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateSpaceViewModel_Factory_Impl implements CreateSpaceViewModel.Factory {
  private final CreateSpaceViewModel_Factory delegateFactory;

  public CreateSpaceViewModel_Factory_Impl(CreateSpaceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateSpaceViewModel create(CreateSpaceState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<CreateSpaceViewModel.Factory> create(
      CreateSpaceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateSpaceViewModel_Factory_Impl(delegateFactory));
  }
}
