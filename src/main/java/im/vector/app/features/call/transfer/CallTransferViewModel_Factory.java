package im.vector.app.features.call.transfer;

import im.vector.app.features.call.webrtc.WebRtcCallManager;

import javax.inject.Provider;

/**
 * Not a Factory<T>, because get needs an initial state that no provider supplies. The state is
 * always supplied by the caller.
 */
public final class CallTransferViewModel_Factory {
  private final Provider<WebRtcCallManager> callManagerProvider;

  public CallTransferViewModel_Factory(Provider<WebRtcCallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  public CallTransferViewModel get(CallTransferViewState initialState) {
    return newInstance(initialState, callManagerProvider.get());
  }

  public static CallTransferViewModel_Factory create(Provider<WebRtcCallManager> callManagerProvider) {
    return new CallTransferViewModel_Factory(callManagerProvider);
  }

  public static CallTransferViewModel newInstance(CallTransferViewState initialState, WebRtcCallManager callManager) {
    return new CallTransferViewModel(initialState, callManager);
  }
}
