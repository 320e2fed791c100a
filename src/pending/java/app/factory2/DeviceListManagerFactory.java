/*
 * Builds a DeviceListManager for dependency injection. Eight providers are passed in and stored. A
 * ninth provider, for the Clock, is taken from ClockFactory's shared instance inside the
 * constructor. Each get() asks every provider for one value, in a fixed order, and hands them
 * straight to a new DeviceListManager, so whether the parts are fresh or shared is up to the
 * providers.
 */
package app.factory2;

import app.time.Clock;
import clock.ClockFactory;
import org.gallarel.android.sdk.api.session.crypto.CryptoStore;
import dispatchers.CoroutineDispatchers;
import dagger.internal.Factory;
import app.pinger.PingerConfig;
import app.sync.SyncTokenStore;
import tasks.DownloadKeysTask;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;

public final class DeviceListManagerFactory implements Factory {
  public final Provider<CryptoStore> cryptoStore;

  public final Provider<MXOlmDevice> olmDevice;

  public final Provider<SyncTokenStore> configProvider;

  public final Provider<Credentials> credentials;

  public final Provider<DownloadKeysTask> keyProvider;

  public final Provider<CryptoSessionInfoProvider> sessionInfoProvider;

  public final Provider<CoroutineDispatchers> taskExecutor;

  public final Provider<PingerConfig> logger;

  /**
   * The field named dispatcher holds the Clock provider, which is passed as the last constructor
   * argument.
   */
  public final Provider<Clock> dispatcher;

  public DeviceListManagerFactory(Provider cryptoStore,
      Provider olmDevice, Provider configProvider,
      Provider credentials, Provider keyProvider,
      Provider sessionInfoProvider,
      Provider taskExecutor, Provider logger) {
    // The clock always comes from the shared factory instance.
    ClockFactory clockFactory = ClockFactory.InstanceHolder.INSTANCE;
    this.cryptoStore = cryptoStore;
    this.olmDevice = olmDevice;
    this.configProvider = configProvider;
    this.credentials = credentials;
    this.keyProvider = keyProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.taskExecutor = taskExecutor;
    this.logger = logger;
    // The double cast through raw Provider lets the ClockFactory instance be stored as a
    // Provider<Clock> without a checked conversion, so get() relies on that factory yielding a
    // Clock.
    this.dispatcher = (Provider<Clock>) (Provider) clockFactory;
  }

  @Override
  public Object get() {
    // The argument order must match DeviceListManager's constructor, and each call creates a new
    // instance.
    return new DeviceListManager(cryptoStore.get(), olmDevice.get(), configProvider.get(), credentials.get(), keyProvider.get(), sessionInfoProvider.get(), taskExecutor.get(), logger.get(), dispatcher.get());
  }
}
