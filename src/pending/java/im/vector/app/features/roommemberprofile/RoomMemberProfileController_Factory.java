package im.vector.app.features.roommemberprofile;

import javax.inject.Provider;

import dagger.internal.Factory;

import pu.c_2;
import pu.h_2;

import y10.d_2;

/**
 * Provider for RoomMemberProfileController. Each get builds a new controller and asks all three
 * providers again, so nothing is cached at this level.
 */
public final class RoomMemberProfileController_Factory implements Factory<RoomMemberProfileController> {
  private final Provider<h_2> stringProvider;

  private final Provider<c_2> colorProvider;

  private final Provider<d_2> sessionProvider;

  public RoomMemberProfileController_Factory(Provider<h_2> stringProvider,
      Provider<c_2> colorProvider, Provider<d_2> sessionProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomMemberProfileController get() {
    return newInstance(stringProvider.get(), colorProvider.get(), sessionProvider.get());
  }

  public static RoomMemberProfileController_Factory create(Provider<h_2> stringProvider,
      Provider<c_2> colorProvider, Provider<d_2> sessionProvider) {
    return new RoomMemberProfileController_Factory(stringProvider, colorProvider, sessionProvider);
  }

  /**
   * Builds the controller straight from the given values, without touching any provider. Arguments
   * keep the constructor's order.
   */
  public static RoomMemberProfileController newInstance(h_2 stringProvider,
      c_2 colorProvider, d_2 session) {
    return new RoomMemberProfileController(stringProvider, colorProvider, session);
  }
}
