/*
 * Builds a SecretShareManager from seven providers passed to the constructor, plus a Clock
 * provider taken from ClockFactory's shared instance. Several constructor parameters are declared
 * as concrete factory classes, such as CredentialsFactory and SendToDeviceTaskFactory, yet are
 * stored in Provider fields, so each of those classes must be assignable to Provider. get() pulls
 * one value from each provider and creates a new manager on every call.
 */
package app.factory2;

import algorithms.MessageEncrypterFactory;
import app.time.Clock;
import clock.ClockFactory;
import org.gallarel.android.sdk.api.session.crypto.CryptoStore;
import dispatchers.CoroutineDispatchers;
import modules.SessionModule;
import dagger.internal.Factory;
import taskfactory.SendToDeviceTaskFactory;
import tasks.SendToDeviceTask;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.SecretShareManager;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;

public final class SecretShareManagerFactory implements Factory {
  public final Provider<Credentials> credentials;

  public final Provider<CryptoStore> cryptoStore;

  /**
   * The field named realmProvider supplies a CoroutineScope, which becomes SecretShareManager's
   * third argument.
   */
  public final Provider<kotlinx.coroutines.CoroutineScope> realmProvider;

  /**
   * Supplies the a_2 value passed as the fourth argument.
   */
  public final Provider<org.gallarel.android.sdk.internal.crypto.actions.a_2> actionFactory;

  public final Provider<EnsureOlmSessionsForDevicesAction> ensureSessionsAction;

  /**
   * The field named sessionRepository supplies the SendToDeviceTask.
   */
  public final Provider<SendToDeviceTask> sessionRepository;

  public final Provider<CoroutineDispatchers> taskExecutor;

  public final Provider<Clock> dispatcher;

  public SecretShareManagerFactory(CredentialsFactory credentials,
      Provider cryptoStore, Provider realmProvider,
      MessageEncrypterFactory actionFactory,
      Provider ensureSessionsAction,
      SendToDeviceTaskFactory sessionRepository, SessionModule.DispatchersFactory taskExecutor) {
    // The clock always comes from the shared factory instance.
    ClockFactory clockFactory = ClockFactory.InstanceHolder.INSTANCE;
    this.credentials = credentials;
    this.cryptoStore = cryptoStore;
    this.realmProvider = realmProvider;
    this.actionFactory = actionFactory;
    this.ensureSessionsAction = ensureSessionsAction;
    this.sessionRepository = sessionRepository;
    this.taskExecutor = taskExecutor;
    // As in DeviceListManagerFactory, the raw double cast stores the shared clock factory as a
    // Provider<Clock>.
    this.dispatcher = (Provider<Clock>) (Provider) clockFactory;
  }

  @Override
  public Object get() {
    // The arguments follow SecretShareManager's constructor order, and the clock comes last.
    return new SecretShareManager(credentials.get(), cryptoStore.get(), realmProvider.get(), actionFactory.get(), ensureSessionsAction.get(), sessionRepository.get(), taskExecutor.get(), dispatcher.get());
  }
}
