/*
 * Builds a DefaultRoomSession from twenty-three providers. Twenty of them are typed to yield
 * Factory objects for individual room services, so the session receives those factories rather
 * than finished services; summaryDataSource, permalinkProvider and sessionState yield instances
 * directly. The constructor only stores the providers, and get calls each one once, left to right,
 * and passes the results positionally, so every get builds a new DefaultRoomSession.
 */
package roomfactory;

import javax.inject.Provider;

import app.matrix.factory.RoomAccountDataUpdater;
import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import files.FilesService;
import app.notifications.RoomNotificationStateStore;
import org.gallarel.android.sdk.api.session.room.read.ReadService;
import receipt.ReceiptService;
import roomservices.Permalinks;
import app.room.RoomSession;
import dorrodex.DorroDex;
import org.gallarel.android.sdk.api.session.Session;
import sessionmodule.SessionModule;
import sessionstate.SessionState;
import summary.RoomSummaryDataSourceProvider;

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

public final class SessionRoomFactory implements dagger.internal.Factory {
    public final Provider<RoomSummaryDataSource> summaryDataSource;
    public final Provider<DefaultTimelineService.Factory> timelineFactory;
    public final Provider<Session.Factory> sessionFactory;
    public final Provider<DefaultThreadsLocalService.Factory> threadsLocalFactory;
    public final Provider<DefaultSendService.Factory> sendFactory;
    public final Provider<DefaultDraftStore.Factory> draftFactory;
    public final Provider<DefaultStateService.Factory> stateFactory;
    public final Provider<CryptoService.Factory> cryptoFactory;
    public final Provider<ReadService.Factory> readFactory;
    public final Provider<RoomSession.RoomSessionFactory> roomSessionFactory;
    public final Provider<DefaultReadService.Factory> readServiceFactory;
    public final Provider<DefaultTypingService.Factory> typingFactory;
    public final Provider<Permalinks.Factory> permalinksFactory;
    public final Provider<ReceiptService.Factory> receiptFactory;
    public final Provider<DefaultRelationService.Factory> relationFactory;
    public final Provider<FilesService.Factory> filesFactory;
    public final Provider<DefaultMembershipService.Factory> membershipFactory;
    public final Provider<RoomNotificationStateStore.Factory> notificationFactory;
    public final Provider<DorroDex.Factory> dorroDexFactory;
    public final Provider<RoomAccountDataUpdater.Factory> accountFactory;
    public final Provider<org.gallarel.android.sdk.internal.session.permalinks.DefaultPermalinkService> permalinkProvider;
    public final Provider<DefaultLocationSharingService.Factory> locationSharingFactory;
    public final Provider<SessionState> sessionState;

    /**
     * Seven arguments arrive typed as dagger.internal.Factory, fourteen as raw Provider and two as
     * concrete provider classes; each is stored unchanged in the field of the same name and none
     * is called here, so constructing this factory creates no dependency.
     */
    public SessionRoomFactory(RoomSummaryDataSourceProvider summaryDataSource, dagger.internal.Factory timelineFactory,
            dagger.internal.Factory sessionFactory, dagger.internal.Factory threadsLocalFactory, dagger.internal.Factory sendFactory, dagger.internal.Factory draftFactory,
            dagger.internal.Factory stateFactory, dagger.internal.Factory cryptoFactory, Provider readFactory, Provider roomSessionFactory,
            Provider readServiceFactory, Provider typingFactory, Provider permalinksFactory, Provider receiptFactory,
            Provider relationFactory, Provider filesFactory, Provider membershipFactory, Provider notificationFactory,
            Provider dorroDexFactory, Provider accountFactory, Provider permalinkProvider,
            Provider locationSharingFactory, SessionModule.SessionStateProvider sessionState) {
        this.summaryDataSource = summaryDataSource;
        this.timelineFactory = timelineFactory;
        this.sessionFactory = sessionFactory;
        this.threadsLocalFactory = threadsLocalFactory;
        this.sendFactory = sendFactory;
        this.draftFactory = draftFactory;
        this.stateFactory = stateFactory;
        this.cryptoFactory = cryptoFactory;
        this.readFactory = readFactory;
        this.roomSessionFactory = roomSessionFactory;
        this.readServiceFactory = readServiceFactory;
        this.typingFactory = typingFactory;
        this.permalinksFactory = permalinksFactory;
        this.receiptFactory = receiptFactory;
        this.relationFactory = relationFactory;
        this.filesFactory = filesFactory;
        this.membershipFactory = membershipFactory;
        this.notificationFactory = notificationFactory;
        this.dorroDexFactory = dorroDexFactory;
        this.accountFactory = accountFactory;
        this.permalinkProvider = permalinkProvider;
        this.locationSharingFactory = locationSharingFactory;
        // sessionState comes from SessionModule.SessionStateProvider and is the last argument both
        // here and to DefaultRoomSession.
        this.sessionState = sessionState;
    }

    @Override
    public final Object get() {
        // Values are passed in field-declaration order, which must match DefaultRoomSession's
        // parameter order. If any provider's get throws, no session is built and the providers to
        // its right are not called.
        return new DefaultRoomSession(this.summaryDataSource.get(), this.timelineFactory.get(), this.sessionFactory.get(), this.threadsLocalFactory.get(), this.sendFactory.get(), this.draftFactory.get(), this.stateFactory.get(), this.cryptoFactory.get(), this.readFactory.get(), this.roomSessionFactory.get(), this.readServiceFactory.get(), this.typingFactory.get(), this.permalinksFactory.get(), this.receiptFactory.get(), this.relationFactory.get(), this.filesFactory.get(), this.membershipFactory.get(), this.notificationFactory.get(), this.dorroDexFactory.get(), this.accountFactory.get(), this.permalinkProvider.get(), this.locationSharingFactory.get(), this.sessionState.get());
    }
}
