/*
 * Bridges RoomMemberProfileViewModel_Factory to RoomMemberProfileViewModel.Factory, so
 * create(state) returns whatever the delegate's get(state) builds.
 */
package im.vector.app.features.roommemberprofile;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomMemberProfileViewModel_Factory_Impl implements RoomMemberProfileViewModel.Factory {
  private final RoomMemberProfileViewModel_Factory delegateFactory;

  public RoomMemberProfileViewModel_Factory_Impl(RoomMemberProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomMemberProfileViewModel create(RoomMemberProfileViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<RoomMemberProfileViewModel.Factory> create(
      RoomMemberProfileViewModel_Factory delegateFactory) {
    // The adapter is wrapped once in an InstanceFactory, so the returned Provider always hands
    // back this same adapter instance.
    return InstanceFactory.create(new RoomMemberProfileViewModel_Factory_Impl(delegateFactory));
  }
}
