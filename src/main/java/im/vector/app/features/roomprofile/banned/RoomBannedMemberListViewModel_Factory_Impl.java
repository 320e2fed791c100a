/*
 * Adapts RoomBannedMemberListViewModel_Factory to the view model's Factory interface by forwarding
 * each create call, with its view state, to the delegate's get.
 */
package im.vector.app.features.roomprofile.banned;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class RoomBannedMemberListViewModel_Factory_Impl implements RoomBannedMemberListViewModel.Factory {
    private final RoomBannedMemberListViewModel_Factory delegateFactory;

    public RoomBannedMemberListViewModel_Factory_Impl(RoomBannedMemberListViewModel_Factory roomBannedMemberListViewModel_Factory) {
        this.delegateFactory = roomBannedMemberListViewModel_Factory;
    }

    public static Provider<RoomBannedMemberListViewModel.Factory> create(RoomBannedMemberListViewModel_Factory roomBannedMemberListViewModel_Factory) {
        // Wraps one adapter in an InstanceFactory, so every get on the returned provider yields
        // that same adapter.
        return InstanceFactory.create(new RoomBannedMemberListViewModel_Factory_Impl(roomBannedMemberListViewModel_Factory));
    }

    @Override // im.vector.app.features.roomprofile.banned.RoomBannedMemberListViewModel.Factory
    public RoomBannedMemberListViewModel create(RoomBannedMemberListViewState roomBannedMemberListViewState) {
        return this.delegateFactory.get(roomBannedMemberListViewState);
    }
}
