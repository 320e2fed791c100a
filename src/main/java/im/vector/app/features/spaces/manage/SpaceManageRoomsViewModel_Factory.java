/*
 * Builds SpaceManageRoomsViewModel from a SpaceManageRoomViewState supplied by the caller plus a
 * Session fetched from the provider on every get call. newInstance takes both values directly and
 * does not use the provider.
 */
package im.vector.app.features.spaces.manage;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class SpaceManageRoomsViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public SpaceManageRoomsViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SpaceManageRoomsViewModel_Factory create(Provider<Session> sessionProvider) {
    return new SpaceManageRoomsViewModel_Factory(sessionProvider);
  }

  public static SpaceManageRoomsViewModel newInstance(SpaceManageRoomViewState spaceManageRoomViewState,
      Session session) {
    return new SpaceManageRoomsViewModel(spaceManageRoomViewState, session);
  }

  public SpaceManageRoomsViewModel get(SpaceManageRoomViewState spaceManageRoomViewState) {
    return newInstance(spaceManageRoomViewState, sessionProvider.get());
  }
}
