/*
 * Adapts RoomMemberListViewModel_Factory to the view model's Factory interface by forwarding
 * create and its view state to the delegate's get.
 */
package im.vector.app.features.roomprofile.members;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class RoomMemberListViewModel_Factory_Impl implements RoomMemberListViewModel.Factory {
    private final RoomMemberListViewModel_Factory delegateFactory;

    public RoomMemberListViewModel_Factory_Impl(RoomMemberListViewModel_Factory roomMemberListViewModel_Factory) {
        this.delegateFactory = roomMemberListViewModel_Factory;
    }

    public static Provider<RoomMemberListViewModel.Factory> create(RoomMemberListViewModel_Factory roomMemberListViewModel_Factory) {
        // InstanceFactory holds this one adapter, so each get on the returned provider yields the
        // same object.
        return InstanceFactory.create(new RoomMemberListViewModel_Factory_Impl(roomMemberListViewModel_Factory));
    }

    @Override // im.vector.app.features.roomprofile.members.RoomMemberListViewModel.Factory
    public RoomMemberListViewModel create(RoomMemberListViewState roomMemberListViewState) {
        return this.delegateFactory.get(roomMemberListViewState);
    }
}
