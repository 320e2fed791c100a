package im.vector.app.features.roommemberprofile;

import im.vector.app.features.createdirect.DirectRoomHelper;
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider;

import javax.inject.Provider;

import pu.h_2;

import y10.d_2;

/**
 * Assisted factory for RoomMemberProfileViewModel. The caller supplies the initial state, and the
 * string provider, color provider, direct room helper and session come from their providers.
 */
public final class RoomMemberProfileViewModel_Factory {
  private final Provider<h_2> stringProvider;

  private final Provider<MatrixItemColorProvider> matrixItemColorProvider;

  private final Provider<DirectRoomHelper> directRoomHelperProvider;

  private final Provider<d_2> sessionProvider;

  public RoomMemberProfileViewModel_Factory(Provider<h_2> stringProvider,
      Provider<MatrixItemColorProvider> matrixItemColorProvider,
      Provider<DirectRoomHelper> directRoomHelperProvider, Provider<d_2> sessionProvider) {
    this.stringProvider = stringProvider;
    this.matrixItemColorProvider = matrixItemColorProvider;
    this.directRoomHelperProvider = directRoomHelperProvider;
    this.sessionProvider = sessionProvider;
  }

  public RoomMemberProfileViewModel get(RoomMemberProfileViewState initialState) {
    // All four providers are asked again on every call. Whether two view models share those
    // objects depends only on how the providers are scoped.
    return newInstance(initialState, stringProvider.get(), matrixItemColorProvider.get(), directRoomHelperProvider.get(), sessionProvider.get());
  }

  public static RoomMemberProfileViewModel_Factory create(Provider<h_2> stringProvider,
      Provider<MatrixItemColorProvider> matrixItemColorProvider,
      Provider<DirectRoomHelper> directRoomHelperProvider, Provider<d_2> sessionProvider) {
    return new RoomMemberProfileViewModel_Factory(stringProvider, matrixItemColorProvider, directRoomHelperProvider, sessionProvider);
  }

  /**
   * Builds the view model straight from the given values, without touching any provider.
   */
  public static RoomMemberProfileViewModel newInstance(RoomMemberProfileViewState initialState,
      h_2 stringProvider, MatrixItemColorProvider matrixItemColorProvider,
      DirectRoomHelper directRoomHelper, d_2 session) {
    return new RoomMemberProfileViewModel(initialState, stringProvider, matrixItemColorProvider, directRoomHelper, session);
  }
}
