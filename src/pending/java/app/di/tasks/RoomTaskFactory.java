/*
 * Builds a DefaultSendEventTask when id is 0 and a CreateRoomBodyBuilder for any other id. Each
 * get() reads all six providers once and in order, casts each value to the type its slot has in
 * the chosen branch, and passes them by position to the constructor.
 */
package app.di.tasks;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.events.EventFactory;
import app.factories.SessionContext;
import app.room.core.EventQueue;
import app.room.state.RoomStateStore;
import roomfactory.RoomSummaryStore;
import app.session.SessionIdentity;

import identity.model.IdentityStore;

import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendEventTask;
import org.gallarel.android.sdk.internal.session.content.FileUploader;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomBodyBuilder;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;

/** Builds one of several room objects; {@code id} selects which. */
public final class RoomTaskFactory implements Factory {
  /**
   * Only 0 is special; 1, negative values and any other number all take the default branch.
   */
  public final int id;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  /**
   * A SessionContext for id 0 and a SessionIdentity for the default branch; a provider wired for
   * the other id fails the cast when get() runs.
   */
  public final Provider sixthProvider;

  public RoomTaskFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider, Provider fifthProvider,
      Provider sixthProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        // Casts run in slot order, so a mis-wired provider fails at the first bad cast, and the
        // providers after it are never called.
        LocalEchoRepository localEchoRepository = (LocalEchoRepository) firstProvider.get();
        TaskExecutor taskExecutor = (TaskExecutor) secondProvider.get();
        EventFactory eventFactory = (EventFactory) thirdProvider.get();
        EventQueue eventQueue = (EventQueue) fourthProvider.get();
        RoomSummaryStore summaryStore = (RoomSummaryStore) fifthProvider.get();
        SessionContext sessionContext = (SessionContext) sixthProvider.get();
        return new DefaultSendEventTask(localEchoRepository, taskExecutor, eventFactory, eventQueue, summaryStore, sessionContext);
      }
      default: {
        // The first slot holds a RoomStateStore in this branch and a LocalEchoRepository in branch
        // 0.
        RoomStateStore store = (RoomStateStore) firstProvider.get();
        DeviceListManager deviceListManager = (DeviceListManager) secondProvider.get();
        IdentityStore identityStore = (IdentityStore) thirdProvider.get();
        FileUploader fileUploader = (FileUploader) fourthProvider.get();
        // The userId String is read from the fifth slot and passed on unchecked.
        String userId = (String) fifthProvider.get();
        SessionIdentity accessTokenProvider = (SessionIdentity) sixthProvider.get();
        return new CreateRoomBodyBuilder(store, deviceListManager, identityStore, fileUploader, userId, accessTokenProvider);
      }
    }
  }
}
