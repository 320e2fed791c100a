/*
 * Adapts SharedSecureStorageViewModel_Factory to the view model's Factory interface by forwarding
 * create to the delegate's get. The static create wraps one adapter in an InstanceFactory, so
 * every get on the returned provider yields that same adapter object.
 */
package im.vector.app.features.crypto.quads;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SharedSecureStorageViewModel_Factory_Impl implements SharedSecureStorageViewModel.Factory {
  private final SharedSecureStorageViewModel_Factory delegateFactory;

  public SharedSecureStorageViewModel_Factory_Impl(SharedSecureStorageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SharedSecureStorageViewModel create(SharedSecureStorageViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<SharedSecureStorageViewModel.Factory> create(
      SharedSecureStorageViewModel_Factory delegateFactory) {
    return InstanceFactory.<SharedSecureStorageViewModel.Factory>create(new SharedSecureStorageViewModel_Factory_Impl(delegateFactory));
  }
}
