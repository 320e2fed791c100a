package im.vector.app.features.widgets.permissions;

import javax.inject.Provider;

import y10.d_2;

/**
 * This class does not implement a provider type. The initial state comes from the caller, and only
 * the session is injected.
 */
public final class RoomWidgetPermissionViewModel_Factory {
    private final Provider<d_2> sessionProvider;

    public RoomWidgetPermissionViewModel_Factory(Provider<d_2> session) {
        this.sessionProvider = session;
    }

    public static RoomWidgetPermissionViewModel_Factory create(Provider<d_2> session) {
        return new RoomWidgetPermissionViewModel_Factory(session);
    }

    public static RoomWidgetPermissionViewModel newInstance(RoomWidgetPermissionViewState initialState, d_2 session) {
        return new RoomWidgetPermissionViewModel(initialState, session);
    }

    public RoomWidgetPermissionViewModel get(RoomWidgetPermissionViewState initialState) {
        // The session is taken from its provider on each call, not when the factory is built.
        return newInstance(initialState, this.sessionProvider.get());
    }
}
