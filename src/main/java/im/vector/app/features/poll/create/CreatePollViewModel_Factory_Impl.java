/*
 * Adapts the delegate factory to the view model's Factory interface, where create(initialState)
 * simply forwards to the delegate's get. The static create wraps a single adapter in an
 * InstanceFactory, so the returned Provider hands back that same adapter every time.
 */
package im.vector.app.features.poll.create;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class CreatePollViewModel_Factory_Impl implements CreatePollViewModel.Factory {
  private final CreatePollViewModel_Factory delegateFactory;

  public CreatePollViewModel_Factory_Impl(CreatePollViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreatePollViewModel create(CreatePollViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<CreatePollViewModel.Factory> create(
      CreatePollViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreatePollViewModel_Factory_Impl(delegateFactory));
  }
}
