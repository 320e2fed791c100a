/*
 * Exposes RoomPermissionsViewModel_Factory through the RoomPermissionsViewModel.Factory interface,
 * passing each create(state) straight to the delegate's get(state). The static create returns a
 * provider built around one Impl.
 */
package im.vector.app.features.roomprofile.permissions;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomPermissionsViewModel_Factory_Impl implements RoomPermissionsViewModel.Factory {
    private final RoomPermissionsViewModel_Factory delegateFactory;

    public RoomPermissionsViewModel_Factory_Impl(RoomPermissionsViewModel_Factory roomPermissionsViewModel_Factory) {
        this.delegateFactory = roomPermissionsViewModel_Factory;
    }

    @Override
    public RoomPermissionsViewModel create(RoomPermissionsViewState roomPermissionsViewState) {
        return this.delegateFactory.get(roomPermissionsViewState);
    }

    /**
     * InstanceFactory holds that single Impl, so the returned provider hands back the same object
     * on each get.
     */
    public static Provider<RoomPermissionsViewModel.Factory> create(RoomPermissionsViewModel_Factory roomPermissionsViewModel_Factory) {
        return InstanceFactory.create(new RoomPermissionsViewModel_Factory_Impl(roomPermissionsViewModel_Factory));
    }
}
