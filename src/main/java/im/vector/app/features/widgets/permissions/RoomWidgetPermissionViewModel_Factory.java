/*
 * Builds room widget permission view models by pairing an initial view state, given at call time,
 * with a session taken from the provider.
 */
package im.vector.app.features.widgets.permissions;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomWidgetPermissionViewModel_Factory {
    private final Provider<Session> sessionProvider;

    public RoomWidgetPermissionViewModel_Factory(Provider<Session> session) {
        this.sessionProvider = session;
    }

    public static RoomWidgetPermissionViewModel_Factory create(Provider<Session> session) {
        return new RoomWidgetPermissionViewModel_Factory(session);
    }

    /**
     * Needs no factory instance, so callers holding a session can construct the view model
     * directly.
     */
    public static RoomWidgetPermissionViewModel newInstance(RoomWidgetPermissionViewState initialState, Session session) {
        return new RoomWidgetPermissionViewModel(initialState, session);
    }

    public RoomWidgetPermissionViewModel get(RoomWidgetPermissionViewState initialState) {
        // The session is fetched per call, so each view model gets whatever the provider returns
        // at that moment.
        return newInstance(initialState, this.sessionProvider.get());
    }
}
