/*
 * Builds RoomUploadsViewModel instances from an initial state passed in at call time and a Session
 * taken from a provider.
 */
package im.vector.app.features.roomprofile.uploads;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomUploadsViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public RoomUploadsViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public RoomUploadsViewModel get(RoomUploadsViewState initialState) {
    // Takes a Session from the provider on each call. newInstance does the same construction with
    // the session passed in directly.
    return newInstance(initialState, sessionProvider.get());
  }

  public static RoomUploadsViewModel_Factory create(Provider<Session> sessionProvider) {
    return new RoomUploadsViewModel_Factory(sessionProvider);
  }

  public static RoomUploadsViewModel newInstance(RoomUploadsViewState initialState, Session session) {
    return new RoomUploadsViewModel(initialState, session);
  }
}
