/*
 * Builds UnknownDeviceDetectorSharedViewModel instances from an UnknownDevicesState given by the
 * caller plus a session, preferences and a clock taken from providers. get resolves the three
 * providers on each call and passes everything to newInstance, which calls the constructor. It
 * implements no factory interface; UnknownDeviceDetectorSharedViewModel_Factory_Impl exposes it
 * through the view model's Factory interface.
 */
package im.vector.app.features.home;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import app.time.Clock;

import org.gallarel.android.sdk.api.session.Session;

public final class UnknownDeviceDetectorSharedViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<Clock> clockProvider;

  public UnknownDeviceDetectorSharedViewModel_Factory(Provider<Session> sessionProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<Clock> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * The state is passed unchanged as the first constructor argument, and the three providers are
   * queried afresh for every view model.
   */
  public UnknownDeviceDetectorSharedViewModel get(UnknownDevicesState unknownDevicesState) {
    return newInstance(unknownDevicesState, sessionProvider.get(), vectorPreferencesProvider.get(), clockProvider.get());
  }

  public static UnknownDeviceDetectorSharedViewModel_Factory create(
      Provider<Session> sessionProvider, Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<Clock> clockProvider) {
    return new UnknownDeviceDetectorSharedViewModel_Factory(sessionProvider, vectorPreferencesProvider, clockProvider);
  }

  /**
   * The parameter order mirrors the view model constructor, so the two must change together.
   */
  public static UnknownDeviceDetectorSharedViewModel newInstance(
      UnknownDevicesState unknownDevicesState, Session session,
      VectorPreferences vectorPreferences, Clock clock) {
    return new UnknownDeviceDetectorSharedViewModel(unknownDevicesState, session, vectorPreferences, clock);
  }
}
