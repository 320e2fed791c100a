/*
 * Adapts AutocompleteMemberPresenter_Factory to the AutocompleteMemberPresenter.Factory interface
 * by forwarding create(roomId) to the delegate's get(roomId).
 */
package im.vector.app.features.autocomplete.member;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AutocompleteMemberPresenter_Factory_Impl implements AutocompleteMemberPresenter.Factory {
  private final AutocompleteMemberPresenter_Factory delegateFactory;

  public AutocompleteMemberPresenter_Factory_Impl(AutocompleteMemberPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutocompleteMemberPresenter create(String roomId) {
    return delegateFactory.get(roomId);
  }

  public static Provider<AutocompleteMemberPresenter.Factory> create(
      AutocompleteMemberPresenter_Factory delegateFactory) {
    // Wraps a single adapter in InstanceFactory, so every get on the returned provider yields that
    // same adapter object.
    return InstanceFactory.create(new AutocompleteMemberPresenter_Factory_Impl(delegateFactory));
  }
}
