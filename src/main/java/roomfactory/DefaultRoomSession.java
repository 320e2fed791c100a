/*
 * A final, package-private Java class, so only code in the roomfactory package can construct it.
 * Its one constructor names the room summary data source, the permalink service, the session
 * state, and the factories of a room's services: timeline, send, draft, state, crypto, read,
 * typing, receipts, relations, files, membership, notification state, account data, threads and
 * location sharing. The constructor's body is empty, so an instance keeps none of these arguments
 * and holds no state.
 */
package roomfactory;

import app.matrix.factory.RoomAccountDataUpdater;
import app.notifications.RoomNotificationStateStore;
import app.room.RoomSession;
import dorrodex.DorroDex;
import files.FilesService;
import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import org.gallarel.android.sdk.api.session.room.read.ReadService;
import org.gallarel.android.sdk.internal.session.permalinks.DefaultPermalinkService;
import org.gallarel.android.sdk.internal.session.room.draft.DefaultDraftStore;
import org.gallarel.android.sdk.internal.session.room.location.DefaultLocationSharingService;
import org.gallarel.android.sdk.internal.session.room.membership.DefaultMembershipService;
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService;
import org.gallarel.android.sdk.internal.session.room.relation.DefaultRelationService;
import org.gallarel.android.sdk.internal.session.room.send.DefaultSendService;
import org.gallarel.android.sdk.internal.session.room.state.DefaultStateService;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.room.threads.local.DefaultThreadsLocalService;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultTimelineService;
import org.gallarel.android.sdk.internal.session.room.typing.DefaultTypingService;
import receipt.ReceiptService;
import roomservices.Permalinks;
import sessionstate.SessionState;

/**
 * The session's room maker that the pending graph's SessionRoomFactory builds from each room service's factory. As
 * that graph makes it; nothing runs it (the session's rooms are made by DefaultSessionManager's DefaultRoomGetter).
 */
final class DefaultRoomSession {
    /**
     * Takes twenty-three arguments in this fixed order, and a caller must supply every one because
     * Java has no defaults or named arguments. Both ReadService.Factory and
     * DefaultReadService.Factory are taken. Both Permalinks.Factory and DefaultPermalinkService
     * are taken too, each as a separate argument.
     */
    DefaultRoomSession(RoomSummaryDataSource summaryDataSource, DefaultTimelineService.Factory timelineFactory,
            Session.Factory sessionFactory, DefaultThreadsLocalService.Factory threadsLocalFactory,
            DefaultSendService.Factory sendFactory, DefaultDraftStore.Factory draftFactory,
            DefaultStateService.Factory stateFactory, CryptoService.Factory cryptoFactory, ReadService.Factory readFactory,
            RoomSession.RoomSessionFactory roomSessionFactory, DefaultReadService.Factory readServiceFactory,
            DefaultTypingService.Factory typingFactory, Permalinks.Factory permalinksFactory,
            ReceiptService.Factory receiptFactory, DefaultRelationService.Factory relationFactory,
            FilesService.Factory filesFactory, DefaultMembershipService.Factory membershipFactory,
            RoomNotificationStateStore.Factory notificationFactory, DorroDex.Factory dorroDexFactory,
            RoomAccountDataUpdater.Factory accountFactory, DefaultPermalinkService permalinkProvider,
            DefaultLocationSharingService.Factory locationSharingFactory, SessionState sessionState) {
    }
}
