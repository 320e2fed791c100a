/*
 * Builds one of seven session objects, picked by id: a CallService, an a_2, a c_2, a
 * DefaultGetEventTask, a TimelineEventDataSource, a DefaultUserService or a
 * DefaultCreateWidgetTask. Each get() reads the four providers once and in order, casts the values
 * to the types the chosen branch expects and hands them to its constructor, so the providers a
 * caller passes must match that branch's slot order. Every call builds a new object; whether the
 * arguments are shared across calls is up to the providers.
 */
package app.di.services;

import javax.inject.Provider;

import app.account.data.IgnoredUsersTask;
import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import app.dispatch.Dispatcher;
import app.factories.SessionContext;
import app.pinger.PingerConfig;
import app.profile.factory.ProfileData;
import app.profile.factory.ProfileStore;
import app.profile.factory.UserStore;
import app.realm.RealmSessionConfig;
import app.relation.RelationStore;
import app.request.tracking.EventStore;
import roomfactory.RoomSummaryStore;
import app.user.UserMapper;

import org.gallarel.android.sdk.internal.crypto.EventDecryptor;
import org.gallarel.android.sdk.internal.session.call.ActiveCallHandler;
import org.gallarel.android.sdk.internal.session.call.TurnServerDataSource;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultGetEventTask;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineEventDataSource;
import org.gallarel.android.sdk.internal.session.user.DefaultUserService;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;
import org.gallarel.android.sdk.internal.session.widgets.DefaultCreateWidgetTask;

/** Builds one of several session services; {@code id} selects which. */
public final class SessionServiceFactory implements Factory {
  /**
   * 0 through 5 select the numbered branches; 6 or any value outside that range, including
   * negatives, builds a DefaultCreateWidgetTask.
   */
  public final int id;

  /**
   * Untyped, so its expected type changes with id: a Session for id 0, a ProfileStore for id 1,
   * and a Monarchy for any id past 5.
   */
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public SessionServiceFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        // Session is the type that CallProfileTaskFactory builds for its id 0, so that factory
        // with that id can fill this slot.
        Session session = (Session) firstProvider.get();
        SessionService sessionService = (SessionService) secondProvider.get();
        // ActiveCallHandlerFactory returns a new handler on each get(), so whether this handler is
        // the one the Session holds depends on how the providers are wired.
        ActiveCallHandler activeCallHandler = (ActiveCallHandler) thirdProvider.get();
        TurnServerDataSource turnServerDataSource = (TurnServerDataSource) fourthProvider.get();
        return new CallService(session, sessionService, activeCallHandler, turnServerDataSource);
      }
      case 1: {
        ProfileStore profileStore = (ProfileStore) firstProvider.get();
        Monarchy monarchy = (Monarchy) secondProvider.get();
        ProfileData profileData = (ProfileData) thirdProvider.get();
        SessionContext sessionContext = (SessionContext) fourthProvider.get();
        // Reads the same four types in the same order as CallProfileTaskFactory's id 1 branch, but
        // builds an a_2 instead.
        return new org.gallarel.android.sdk.internal.session.profile.a_2(profileStore, monarchy, profileData, sessionContext);
      }
      case 2: {
        RelationStore relationStore = (RelationStore) firstProvider.get();
        EventStore eventStore = (EventStore) secondProvider.get();
        LocalEchoRepository localEchoRepository = (LocalEchoRepository) thirdProvider.get();
        Dispatcher dispatcher = (Dispatcher) fourthProvider.get();
        return new org.gallarel.android.sdk.internal.session.room.relation.c_2(relationStore, eventStore, localEchoRepository, dispatcher);
      }
      case 3: {
        RoomSummaryStore summaryStore = (RoomSummaryStore) firstProvider.get();
        SessionContext sessionContext = (SessionContext) secondProvider.get();
        EventDecryptor eventDecryptor = (EventDecryptor) thirdProvider.get();
        Dispatcher dispatcher = (Dispatcher) fourthProvider.get();
        return new DefaultGetEventTask(summaryStore, sessionContext, eventDecryptor, dispatcher);
      }
      case 4: {
        RealmSessionConfig realmSessionConfig = (RealmSessionConfig) firstProvider.get();
        // Fully qualified here, because branch 1 names a different a_2 class and Java cannot
        // import two types with the same simple name.
        org.gallarel.android.sdk.internal.database.mapper.a_2 mapper = (org.gallarel.android.sdk.internal.database.mapper.a_2) secondProvider.get();
        PingerConfig pingerConfig = (PingerConfig) thirdProvider.get();
        Monarchy monarchy = (Monarchy) fourthProvider.get();
        return new TimelineEventDataSource(realmSessionConfig, mapper, pingerConfig, monarchy);
      }
      case 5: {
        UserDataSource userDataSource = (UserDataSource) firstProvider.get();
        UserMapper userMapper = (UserMapper) secondProvider.get();
        IgnoredUsersTask ignoredUsersTask = (IgnoredUsersTask) thirdProvider.get();
        UserStore userStore = (UserStore) fourthProvider.get();
        return new DefaultUserService(userDataSource, userMapper, ignoredUsersTask, userStore);
      }
      default: {
        Monarchy monarchy = (Monarchy) firstProvider.get();
        RoomSummaryStore summaryStore = (RoomSummaryStore) secondProvider.get();
        // A plain String read from the third slot and passed straight through to the widget task
        // without checks.
        String userId = (String) thirdProvider.get();
        SessionContext sessionContext = (SessionContext) fourthProvider.get();
        return new DefaultCreateWidgetTask(monarchy, summaryStore, userId, sessionContext);
      }
    }
  }
}
