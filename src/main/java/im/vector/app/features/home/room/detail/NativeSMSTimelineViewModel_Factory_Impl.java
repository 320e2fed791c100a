/*
 * Adapts NativeSMSTimelineViewModel_Factory to the view model's own Factory interface, so code
 * holding that interface gets a create method that takes only the initial state and forwards it to
 * the delegate's get.
 */
package im.vector.app.features.home.room.detail;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class NativeSMSTimelineViewModel_Factory_Impl implements NativeSMSTimelineViewModel.Factory {
  private final NativeSMSTimelineViewModel_Factory delegateFactory;

  public NativeSMSTimelineViewModel_Factory_Impl(NativeSMSTimelineViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NativeSMSTimelineViewModel create(NativeSmsRoomDetailViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get on the returned Provider yields that
   * same adapter object.
   */
  public static Provider<NativeSMSTimelineViewModel.Factory> create(NativeSMSTimelineViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NativeSMSTimelineViewModel_Factory_Impl(delegateFactory));
  }
}
