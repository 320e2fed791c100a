/*
 * Builds RoomSettingsViewModel instances that need a caller-supplied initial state along with two
 * injected dependencies, preferences and the session. It does not implement Dagger's Factory
 * because get() takes the state as an argument. RoomSettingsViewModel_Factory_Impl adapts it to
 * the view model's own Factory interface.
 */
package im.vector.app.features.roomprofile.settings;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomSettingsViewModel_Factory {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<Session> sessionProvider;

  public RoomSettingsViewModel_Factory(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<Session> sessionProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The state comes from the caller, while preferences and the session are fetched from their
   * providers on every call.
   */
  public RoomSettingsViewModel get(RoomSettingsViewState initialState) {
    return newInstance(initialState, vectorPreferencesProvider.get(), sessionProvider.get());
  }

  public static RoomSettingsViewModel_Factory create(
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<Session> sessionProvider) {
    return new RoomSettingsViewModel_Factory(vectorPreferencesProvider, sessionProvider);
  }

  public static RoomSettingsViewModel newInstance(RoomSettingsViewState initialState,
      VectorPreferences vectorPreferences, Session session) {
    return new RoomSettingsViewModel(initialState, vectorPreferences, session);
  }
}
