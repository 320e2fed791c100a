/*
 * Builds a DefaultRoomService from sixteen dependency providers. The constructor only stores the
 * providers; no dependency is obtained until get, which calls every provider once, left to right,
 * and passes the results positionally to the DefaultRoomService constructor. Each get call
 * therefore builds a new DefaultRoomService, while whether the dependencies inside it are new or
 * shared depends on each provider.
 */
package roomfactory;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Provider;

import eventproviders.GetRoomEventsTaskProvider;
import app.room.leave.LeaveRoomTask;
import providers.SharedProvider;
import roomdata.RoomDataFactory;
import room.GetRoomEventsTask;
import roommembers.RoomMembersFactory;
import roommembers.RoomMembersFactoryProvider;
import roomproviders.RoomQueryFactoryProvider;
import roomproviders.RoomSummaryFactoryProvider;
import roomquery.RoomQueryFactory;
import roomservices.RoomCacheFactory;
import roomservices.RoomUpdaterFactory;
import roomsummary.RoomSourceFactory;
import roomsummary.RoomSummaryFactory;
import roomtaskproviders.RoomTaskProvider;
import room.GetRoomTask;
import roomtasks.RoomListTask;
import sourceproviders.RoomSourceFactoryProvider;
import summary.RoomSummaryDataSourceProvider;
import app.account.data.SetTopRoomTask;
import updater.SummaryUpdaterProvider;

import org.gallarel.android.sdk.internal.session.room.DefaultRoomService;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;

public final class RoomServiceFactory implements dagger.internal.Factory {
    public final Provider<Monarchy> database;
    public final Provider<RoomSummaryFactory> roomSummaryFactory;
    public final Provider<RoomSourceFactory> roomSourceFactory;
    public final Provider<RoomQueryFactory> roomQueryFactory;
    public final Provider<RoomMembersFactory> roomMembersFactory;
    public final Provider<GetRoomEventsTask> roomEventsTask;
    public final Provider<SetTopRoomTask> setTopRoomTask;
    public final Provider<RoomCacheFactory> roomCacheFactory;
    public final Provider<RoomUpdaterFactory> roomUpdaterFactory;
    public final Provider<RoomListTask> roomListTask;
    public final Provider<GetRoomTask> roomTask;
    public final Provider<org.gallarel.android.sdk.internal.session.room.RoomGetter> smsBridgeState;
    public final Provider<RoomSummaryDataSource> summaryDataSource;
    public final Provider<RoomDataFactory> roomDataFactory;
    public final Provider<LeaveRoomTask> leaveRoomTask;
    public final Provider<RoomSummaryUpdater> summaryUpdater;

    /**
     * Each argument is stored in the field of the same name and is not called here, so
     * constructing this factory creates none of the dependencies.
     */
    public RoomServiceFactory(Provider database, RoomSummaryFactoryProvider roomSummaryFactory,
            RoomSourceFactoryProvider roomSourceFactory, RoomQueryFactoryProvider roomQueryFactory,
            RoomMembersFactoryProvider roomMembersFactory, GetRoomEventsTaskProvider roomEventsTask,
            SharedProvider setTopRoomTask, SharedProvider roomCacheFactory, Provider roomUpdaterFactory,
            Provider roomListTask, RoomTaskProvider roomTask, dagger.internal.DelegateFactory smsBridgeState,
            RoomSummaryDataSourceProvider summaryDataSource, Provider roomDataFactory, RoomTaskProvider leaveRoomTask,
            SummaryUpdaterProvider summaryUpdater) {
        this.database = database;
        this.roomSummaryFactory = roomSummaryFactory;
        this.roomSourceFactory = roomSourceFactory;
        this.roomQueryFactory = roomQueryFactory;
        // roomMembersFactory arrives as a RoomMembersFactoryProvider and is cast through raw
        // Provider to fit the typed field; the cast is unchecked, so the element type is only
        // relied on when get passes the value on.
        this.roomMembersFactory = (Provider<RoomMembersFactory>) (Provider) roomMembersFactory;
        this.roomEventsTask = roomEventsTask;
        this.setTopRoomTask = setTopRoomTask;
        this.roomCacheFactory = roomCacheFactory;
        this.roomUpdaterFactory = roomUpdaterFactory;
        this.roomListTask = roomListTask;
        this.roomTask = roomTask;
        // smsBridgeState arrives as a Dagger DelegateFactory; its delegate must be set before get
        // is called, or its get fails.
        this.smsBridgeState = smsBridgeState;
        this.summaryDataSource = summaryDataSource;
        this.roomDataFactory = roomDataFactory;
        this.leaveRoomTask = leaveRoomTask;
        this.summaryUpdater = summaryUpdater;
    }

    @Override
    public final Object get() {
        // Arguments are passed positionally in field-declaration order, so the field order must
        // match DefaultRoomService's parameter order. If any provider's get throws, no service is
        // built and the providers to its right are not called.
        return new DefaultRoomService(this.database.get(), this.roomSummaryFactory.get(), this.roomSourceFactory.get(), this.roomQueryFactory.get(), this.roomMembersFactory.get(), this.roomEventsTask.get(), this.setTopRoomTask.get(), this.roomCacheFactory.get(), this.roomUpdaterFactory.get(), this.roomListTask.get(), this.roomTask.get(), this.smsBridgeState.get(), this.summaryDataSource.get(), this.roomDataFactory.get(), this.leaveRoomTask.get(), this.summaryUpdater.get());
    }
}
