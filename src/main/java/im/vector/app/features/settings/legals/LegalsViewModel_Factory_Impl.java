/*
 * Adapts LegalsViewModel_Factory to the LegalsViewModel.Factory interface: create forwards the
 * initial state to the delegate's get. The static create wraps a single adapter in an
 * InstanceFactory, so the returned provider hands back that same adapter every time.
 */
package im.vector.app.features.settings.legals;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class LegalsViewModel_Factory_Impl implements LegalsViewModel.Factory {
  private final LegalsViewModel_Factory delegateFactory;

  public LegalsViewModel_Factory_Impl(LegalsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LegalsViewModel create(LegalsState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<LegalsViewModel.Factory> create(LegalsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LegalsViewModel_Factory_Impl(delegateFactory));
  }
}
