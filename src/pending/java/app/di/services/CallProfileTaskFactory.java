/*
 * Builds one of four objects on each get(), picked by the id fixed at construction: a Session, a
 * DefaultValidateSmsCodeTask, an EventProcessor or a DefaultGetContextOfEventTask. Every branch
 * reads all four providers once and in order, casts each result to the type that branch expects,
 * and passes them by position to the constructor. The providers are untyped, so the same slot
 * carries a different type for each id. A provider wired for the wrong id fails with a
 * ClassCastException only when get() runs.
 */
package app.di.services;

import javax.inject.Provider;

import dagger.internal.Factory;
import org.gallarel.android.sdk.api.MatrixConfiguration;
import com.zhuinden.monarchy.Monarchy;
import app.dispatch.Dispatcher;
import app.events.EventProcessor;
import app.factories.SessionContext;
import app.profile.factory.ProfileData;
import app.profile.factory.ProfileStore;
import app.room.loader.RoomEventLoader;
import roomfactory.RoomSummaryStore;
import app.task.StringNormalizer;
import app.token.TokenStore;

import org.gallarel.android.sdk.internal.session.call.ActiveCallHandler;
import org.gallarel.android.sdk.internal.session.profile.DefaultValidateSmsCodeTask;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultGetContextOfEventTask;
import org.gallarel.android.sdk.internal.session.room.timeline.TokenChunkEventPersistor;

/** Builds one of several call and profile objects; {@code id} selects which. */
public final class CallProfileTaskFactory implements Factory {
  /**
   * Values 0, 1 and 2 pick the first three branches; any other value, negative ones included,
   * falls to the default branch.
   */
  public final int id;

  /**
   * What each slot must supply depends on id; for example, with id 2 this one must yield a
   * MatrixConfiguration, and with id 3 a RoomSummaryStore.
   */
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public CallProfileTaskFactory(Provider firstProvider, Provider secondProvider,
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
        ActiveCallHandler activeCallHandler = (ActiveCallHandler) firstProvider.get();
        SessionService sessionService = (SessionService) secondProvider.get();
        // A plain String read from the third provider; nothing here checks it before it reaches
        // the Session constructor.
        String userId = (String) thirdProvider.get();
        Dispatcher dispatcher = (Dispatcher) fourthProvider.get();
        return new Session(activeCallHandler, sessionService, userId, dispatcher);
      }
      case 1: {
        ProfileStore profileStore = (ProfileStore) firstProvider.get();
        Monarchy monarchy = (Monarchy) secondProvider.get();
        ProfileData profileData = (ProfileData) thirdProvider.get();
        SessionContext sessionContext = (SessionContext) fourthProvider.get();
        return new DefaultValidateSmsCodeTask(profileStore, monarchy, profileData, sessionContext);
      }
      case 2: {
        MatrixConfiguration matrixConfiguration = (MatrixConfiguration) firstProvider.get();
        TokenStore tokenStore = (TokenStore) secondProvider.get();
        StringNormalizer normalizer = (StringNormalizer) thirdProvider.get();
        String value = (String) fourthProvider.get();
        return new EventProcessor(matrixConfiguration, tokenStore, normalizer, value);
      }
      default: {
        RoomSummaryStore summaryStore = (RoomSummaryStore) firstProvider.get();
        RoomEventLoader eventLoader = (RoomEventLoader) secondProvider.get();
        TokenChunkEventPersistor persistor = (TokenChunkEventPersistor) thirdProvider.get();
        SessionContext sessionContext = (SessionContext) fourthProvider.get();
        return new DefaultGetContextOfEventTask(summaryStore, eventLoader, persistor, sessionContext);
      }
    }
  }
}
