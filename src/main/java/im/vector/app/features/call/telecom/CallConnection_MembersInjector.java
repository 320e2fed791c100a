/*
 * Injects a WebRtcCallManager into an existing CallConnection. Each injectMembers call asks the
 * Provider held since construction for one manager and writes it to the connection's callManager
 * field.
 */
package im.vector.app.features.call.telecom;

import dagger.MembersInjector;

import im.vector.app.features.call.webrtc.WebRtcCallManager;

import javax.inject.Provider;

public final class CallConnection_MembersInjector implements MembersInjector<CallConnection> {
  private final Provider<WebRtcCallManager> callManagerProvider;

  public CallConnection_MembersInjector(Provider<WebRtcCallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  public static MembersInjector<CallConnection> create(
      Provider<WebRtcCallManager> callManagerProvider) {
    return new CallConnection_MembersInjector(callManagerProvider);
  }

  @Override
  public void injectMembers(CallConnection instance) {
    injectCallManager(instance, callManagerProvider.get());
  }

  /**
   * Static so the one field can be set without an injector instance; the value is assigned as
   * given, null included.
   */
  public static void injectCallManager(CallConnection instance, WebRtcCallManager callManager) {
    instance.callManager = callManager;
  }
}
