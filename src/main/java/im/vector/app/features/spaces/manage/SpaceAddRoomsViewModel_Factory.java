/*
 * Builds SpaceAddRoomsViewModel from an initial state supplied by the caller plus a Session taken
 * from the provider on each get call. newInstance skips the provider when the caller already holds
 * both values.
 */
package im.vector.app.features.spaces.manage;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class SpaceAddRoomsViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public SpaceAddRoomsViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SpaceAddRoomsViewModel_Factory create(Provider<Session> sessionProvider) {
    return new SpaceAddRoomsViewModel_Factory(sessionProvider);
  }

  public static SpaceAddRoomsViewModel newInstance(SpaceAddRoomsState initialState,
      Session session) {
    return new SpaceAddRoomsViewModel(initialState, session);
  }

  public SpaceAddRoomsViewModel get(SpaceAddRoomsState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }
}
