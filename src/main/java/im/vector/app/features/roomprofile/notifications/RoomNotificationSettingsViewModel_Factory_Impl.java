/*
 * Adapts RoomNotificationSettingsViewModel_Factory to the
 * RoomNotificationSettingsViewModel.Factory interface by forwarding each create(state) to the
 * delegate's get(state). The static create wraps a single Impl in an InstanceFactory, so each
 * get() on that provider returns the same adapter.
 */
package im.vector.app.features.roomprofile.notifications;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomNotificationSettingsViewModel_Factory_Impl implements RoomNotificationSettingsViewModel.Factory {
    private final RoomNotificationSettingsViewModel_Factory delegateFactory;

    public RoomNotificationSettingsViewModel_Factory_Impl(RoomNotificationSettingsViewModel_Factory roomNotificationSettingsViewModel_Factory) {
        this.delegateFactory = roomNotificationSettingsViewModel_Factory;
    }

    @Override
    public RoomNotificationSettingsViewModel create(RoomNotificationSettingsViewState roomNotificationSettingsViewState) {
        // Yields a new view model per call, because the delegate keeps no cache.
        return this.delegateFactory.get(roomNotificationSettingsViewState);
    }

    public static Provider<RoomNotificationSettingsViewModel.Factory> create(RoomNotificationSettingsViewModel_Factory roomNotificationSettingsViewModel_Factory) {
        return InstanceFactory.create(new RoomNotificationSettingsViewModel_Factory_Impl(roomNotificationSettingsViewModel_Factory));
    }
}
