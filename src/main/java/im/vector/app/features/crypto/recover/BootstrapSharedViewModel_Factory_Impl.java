/*
 * Adapts BootstrapSharedViewModel_Factory to the BootstrapSharedViewModel.Factory interface. The
 * instance create(initialState) forwards to the delegate's get. The static create wraps one new
 * adapter in an InstanceFactory, whose provider returns that same adapter every time.
 */
package im.vector.app.features.crypto.recover;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class BootstrapSharedViewModel_Factory_Impl implements BootstrapSharedViewModel.Factory {
  private final BootstrapSharedViewModel_Factory delegateFactory;

  public BootstrapSharedViewModel_Factory_Impl(BootstrapSharedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BootstrapSharedViewModel create(BootstrapViewState initialState) {
    // The adapter keeps no state of its own, so each call builds a new view model through the
    // delegate.
    return delegateFactory.get(initialState);
  }

  /**
   * Static, unlike the instance create(initialState); one Impl is built per call and passed to
   * InstanceFactory.create.
   */
  public static Provider<BootstrapSharedViewModel.Factory> create(
      BootstrapSharedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BootstrapSharedViewModel_Factory_Impl(delegateFactory));
  }
}
