/*
 * Builds one of three room tasks on each get(), picked by id: a
 * DefaultSendVerificationMessageTask, a DefaultLeaveRoomTask or a DefaultPeekRoomTask. Each branch
 * reads all five providers once and in order, casts each result to its slot's type and passes them
 * by position to the task constructor. The same slot holds a different type for each id, so the
 * providers must be wired for the chosen id. A mismatch shows up as a ClassCastException when
 * get() runs.
 */
package app.di.tasks;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.events.EventSender;
import app.factories.SessionContext;
import app.factory.DorroDex;
import app.room.event.RoomEventCache;
import app.room.event.RoomEventSource;
import roomfactory.RoomSummaryStore;
import app.room.summary.RoomSummaryUpdater;
import room.GetRoomEventsTask;

import org.gallarel.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendVerificationMessageTask;
import org.gallarel.android.sdk.internal.session.room.membership.leaving.DefaultLeaveRoomTask;
import org.gallarel.android.sdk.internal.session.room.peeking.DefaultPeekRoomTask;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;

/** Builds one of several room action tasks; {@code id} selects which. */
public final class RoomActionTaskFactory implements Factory {
  /**
   * 0 and 1 pick the first two branches; any other value builds a DefaultPeekRoomTask.
   */
  public final int id;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  /**
   * Its type depends on id: a SessionContext for id 0, an EventSender for id 1 and a
   * GetRoomEventsTask otherwise.
   */
  public final Provider fifthProvider;

  /**
   * The fourth argument is typed Factory, which extends Provider, and is stored in a Provider
   * field like the rest.
   */
  public RoomActionTaskFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Factory fourthFactory, Provider fifthProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthFactory;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        LocalEchoRepository localEchoRepository = (LocalEchoRepository) firstProvider.get();
        TaskExecutor taskExecutor = (TaskExecutor) secondProvider.get();
        RoomSummaryStore summaryStore = (RoomSummaryStore) thirdProvider.get();
        // The fourth slot yields a CryptoSessionInfoProvider here, a RoomSummaryDataSource for id
        // 1 and a RoomSummaryUpdater otherwise.
        CryptoSessionInfoProvider cryptoSessionInfoProvider = (CryptoSessionInfoProvider) fourthProvider.get();
        SessionContext sessionContext = (SessionContext) fifthProvider.get();
        return new DefaultSendVerificationMessageTask(localEchoRepository, taskExecutor, summaryStore, cryptoSessionInfoProvider, sessionContext);
      }
      case 1: {
        // RoomSummaryStore moves from the third slot in branch 0 to the first slot here, so the
        // provider order differs between ids.
        RoomSummaryStore summaryStore = (RoomSummaryStore) firstProvider.get();
        SessionContext sessionContext = (SessionContext) secondProvider.get();
        StateEventDataSource stateEventDataSource = (StateEventDataSource) thirdProvider.get();
        RoomSummaryDataSource roomSummaryDataSource = (RoomSummaryDataSource) fourthProvider.get();
        EventSender eventSender = (EventSender) fifthProvider.get();
        return new DefaultLeaveRoomTask(summaryStore, sessionContext, stateEventDataSource, roomSummaryDataSource, eventSender);
      }
      default: {
        DorroDex dorroDex = (DorroDex) firstProvider.get();
        RoomEventCache eventCache = (RoomEventCache) secondProvider.get();
        RoomEventSource eventSource = (RoomEventSource) thirdProvider.get();
        RoomSummaryUpdater summaryUpdater = (RoomSummaryUpdater) fourthProvider.get();
        GetRoomEventsTask getRoomEventsTask = (GetRoomEventsTask) fifthProvider.get();
        return new DefaultPeekRoomTask(dorroDex, eventCache, eventSource, summaryUpdater, getRoomEventsTask);
      }
    }
  }
}
