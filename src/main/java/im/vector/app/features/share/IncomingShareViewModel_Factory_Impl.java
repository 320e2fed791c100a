package im.vector.app.features.share;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * Implements IncomingShareViewModel.Factory by handing each create(initialState) call to the
 * wrapped IncomingShareViewModel_Factory.
 */
public final class IncomingShareViewModel_Factory_Impl implements IncomingShareViewModel.Factory {
  private final IncomingShareViewModel_Factory delegateFactory;

  public IncomingShareViewModel_Factory_Impl(IncomingShareViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IncomingShareViewModel create(IncomingShareViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<IncomingShareViewModel.Factory> create(
      IncomingShareViewModel_Factory delegateFactory) {
    // InstanceFactory holds this single Impl, so every get() on the returned Provider yields that
    // same factory object.
    return InstanceFactory.create(new IncomingShareViewModel_Factory_Impl(delegateFactory));
  }
}
