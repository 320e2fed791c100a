/*
 * Creates RoomBannedMemberListViewModel objects. The view state is supplied at call time, and the
 * string provider and session come from Dagger providers. get takes the state as an argument, so
 * this class does not implement Dagger's Factory. RoomBannedMemberListViewModel_Factory_Impl
 * adapts it to the view model's own Factory interface.
 */
package im.vector.app.features.roomprofile.banned;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomBannedMemberListViewModel_Factory {
    private final Provider<Session> sessionProvider;
    private final Provider<StringProvider> stringProvider;

    public RoomBannedMemberListViewModel_Factory(Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
        this.stringProvider = stringProvider;
        this.sessionProvider = sessionProvider;
    }

    public static RoomBannedMemberListViewModel_Factory create(Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
        return new RoomBannedMemberListViewModel_Factory(stringProvider, sessionProvider);
    }

    public static RoomBannedMemberListViewModel newInstance(RoomBannedMemberListViewState roomBannedMemberListViewState, StringProvider stringProvider, Session session) {
        return new RoomBannedMemberListViewModel(roomBannedMemberListViewState, stringProvider, session);
    }

    public RoomBannedMemberListViewModel get(RoomBannedMemberListViewState roomBannedMemberListViewState) {
        // Reads fresh provider values on each call. The state is passed through unchanged as the
        // first constructor argument.
        return newInstance(roomBannedMemberListViewState, this.stringProvider.get(), this.sessionProvider.get());
    }
}
