/*
 * Exposes HomeServerCapabilitiesViewModel_Factory as HomeServerCapabilitiesViewModel.Factory. Each
 * create(initialState) call is passed straight to the delegate's get.
 */
package im.vector.app.features.homeserver;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class HomeServerCapabilitiesViewModel_Factory_Impl implements HomeServerCapabilitiesViewModel.Factory {
  private final HomeServerCapabilitiesViewModel_Factory delegateFactory;

  public HomeServerCapabilitiesViewModel_Factory_Impl(HomeServerCapabilitiesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeServerCapabilitiesViewModel create(HomeServerCapabilitiesViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * The returned provider always hands back the one adapter built in this call, so every user of
   * that provider shares it.
   */
  public static Provider<HomeServerCapabilitiesViewModel.Factory> create(
      HomeServerCapabilitiesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeServerCapabilitiesViewModel_Factory_Impl(delegateFactory));
  }
}
