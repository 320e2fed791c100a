/*
 * Builds RoomNotificationSettingsViewModel from a view state given by the caller and a Session
 * taken from the injected provider. It does not implement Dagger's Factory, since the state is
 * known only at runtime, so callers go through get(state).
 */
package im.vector.app.features.roomprofile.notifications;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomNotificationSettingsViewModel_Factory {
    private final Provider<Session> sessionProvider;

    public RoomNotificationSettingsViewModel_Factory(Provider<Session> provider) {
        this.sessionProvider = provider;
    }

    public static RoomNotificationSettingsViewModel_Factory create(Provider<Session> provider) {
        return new RoomNotificationSettingsViewModel_Factory(provider);
    }

    public static RoomNotificationSettingsViewModel newInstance(RoomNotificationSettingsViewState roomNotificationSettingsViewState, Session session) {
        return new RoomNotificationSettingsViewModel(roomNotificationSettingsViewState, session);
    }

    /**
     * The session provider is queried on every call, so each view model gets whatever Session the
     * provider returns at that moment.
     */
    public RoomNotificationSettingsViewModel get(RoomNotificationSettingsViewState roomNotificationSettingsViewState) {
        return newInstance(roomNotificationSettingsViewState, this.sessionProvider.get());
    }
}
