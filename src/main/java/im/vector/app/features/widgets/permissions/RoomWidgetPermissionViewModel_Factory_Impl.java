/*
 * Adapts the delegate factory to the view model's own Factory interface, and offers a Provider
 * that always hands back one and the same adapter.
 */
package im.vector.app.features.widgets.permissions;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RoomWidgetPermissionViewModel_Factory_Impl implements RoomWidgetPermissionViewModel.Factory {
    private final RoomWidgetPermissionViewModel_Factory delegateFactory;

    public RoomWidgetPermissionViewModel_Factory_Impl(RoomWidgetPermissionViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public RoomWidgetPermissionViewModel create(RoomWidgetPermissionViewState initialState) {
        // Passes initialState through unchanged; each call yields a new view model built by the
        // delegate with a freshly fetched session.
        return this.delegateFactory.get(initialState);
    }

    public static Provider<RoomWidgetPermissionViewModel.Factory> create(RoomWidgetPermissionViewModel_Factory delegateFactory) {
        // Builds one Impl around the given delegate and passes it to InstanceFactory.create to get the returned
        // Provider.
        return InstanceFactory.create(new RoomWidgetPermissionViewModel_Factory_Impl(delegateFactory));
    }
}
