/*
 * Builds RoomPermissionsViewModel from a RoomPermissionsViewState given by the caller plus a
 * Session drawn from the provider. get(state) fetches the session anew on each call, while
 * newInstance takes both values explicitly.
 */
package im.vector.app.features.roomprofile.permissions;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

/**
 * Has no no-argument get, so it does not implement Dagger's Factory. The state must be supplied
 * per call.
 */
public final class RoomPermissionsViewModel_Factory {
    private final Provider<Session> sessionProvider;

    public RoomPermissionsViewModel_Factory(Provider<Session> provider) {
        this.sessionProvider = provider;
    }

    public static RoomPermissionsViewModel_Factory create(Provider<Session> provider) {
        return new RoomPermissionsViewModel_Factory(provider);
    }

    public static RoomPermissionsViewModel newInstance(RoomPermissionsViewState roomPermissionsViewState, Session session) {
        return new RoomPermissionsViewModel(roomPermissionsViewState, session);
    }

    public RoomPermissionsViewModel get(RoomPermissionsViewState roomPermissionsViewState) {
        return newInstance(roomPermissionsViewState, this.sessionProvider.get());
    }
}
