/*
 * Creates RoomAliasBottomSheetViewModel from a caller-supplied initial state and a Session pulled
 * from its provider on each get call. Because the state exists only at runtime, the class takes it
 * as an argument instead of implementing Dagger's Factory, and
 * RoomAliasBottomSheetViewModel_Factory_Impl adapts it to RoomAliasBottomSheetViewModel.Factory.
 */
package im.vector.app.features.roomprofile.alias.detail;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomAliasBottomSheetViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public RoomAliasBottomSheetViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public RoomAliasBottomSheetViewModel get(RoomAliasBottomSheetState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static RoomAliasBottomSheetViewModel_Factory create(Provider<Session> sessionProvider) {
    return new RoomAliasBottomSheetViewModel_Factory(sessionProvider);
  }

  public static RoomAliasBottomSheetViewModel newInstance(RoomAliasBottomSheetState initialState,
      Session session) {
    return new RoomAliasBottomSheetViewModel(initialState, session);
  }
}
