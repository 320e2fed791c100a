/*
 * Builds RoomAliasViewModel from an initial state supplied at runtime plus a Session taken from
 * its provider on each get call. It does not implement Dagger's Factory because get needs the
 * state argument; RoomAliasViewModel_Factory_Impl adapts it to RoomAliasViewModel.Factory.
 */
package im.vector.app.features.roomprofile.alias;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomAliasViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public RoomAliasViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public RoomAliasViewModel get(RoomAliasViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static RoomAliasViewModel_Factory create(Provider<Session> sessionProvider) {
    return new RoomAliasViewModel_Factory(sessionProvider);
  }

  public static RoomAliasViewModel newInstance(RoomAliasViewState initialState, Session session) {
    return new RoomAliasViewModel(initialState, session);
  }
}
