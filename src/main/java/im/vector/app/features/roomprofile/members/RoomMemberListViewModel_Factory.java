/*
 * Creates RoomMemberListViewModel objects from a view state given at call time, plus a member
 * summary comparator and a session taken from Dagger providers. get takes the state as an
 * argument, so this class does not implement Dagger's Factory.
 * RoomMemberListViewModel_Factory_Impl exposes it through the view model's Factory interface.
 */
package im.vector.app.features.roomprofile.members;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomMemberListViewModel_Factory {
    private final Provider<RoomMemberSummaryComparator> roomMemberSummaryComparatorProvider;
    private final Provider<Session> sessionProvider;

    /**
     * The comparator provider comes before the session provider, matching create and the view
     * model constructor.
     */
    public RoomMemberListViewModel_Factory(Provider<RoomMemberSummaryComparator> roomMemberSummaryComparatorProvider, Provider<Session> sessionProvider) {
        this.roomMemberSummaryComparatorProvider = roomMemberSummaryComparatorProvider;
        this.sessionProvider = sessionProvider;
    }

    public static RoomMemberListViewModel_Factory create(Provider<RoomMemberSummaryComparator> roomMemberSummaryComparatorProvider, Provider<Session> sessionProvider) {
        return new RoomMemberListViewModel_Factory(roomMemberSummaryComparatorProvider, sessionProvider);
    }

    public static RoomMemberListViewModel newInstance(RoomMemberListViewState roomMemberListViewState, RoomMemberSummaryComparator roomMemberSummaryComparator, Session session) {
        return new RoomMemberListViewModel(roomMemberListViewState, roomMemberSummaryComparator, session);
    }

    public RoomMemberListViewModel get(RoomMemberListViewState roomMemberListViewState) {
        // Reads both providers on each call and passes the state through unchanged as the first
        // argument.
        return newInstance(roomMemberListViewState, this.roomMemberSummaryComparatorProvider.get(), this.sessionProvider.get());
    }
}
