/*
 * Serves SDK services to callers through the ComponentApi getters. Most services come from
 * providers wrapped in DoubleCheck, which builds on the first get() and returns that same object
 * afterwards. The session params store, the Realm configuration, the session creator, the Monarchy
 * and the background task executor are instead rebuilt on every call. The constructor has to
 * assign the fields that later steps read back (contextProvider, httpClientProvider,
 * sessionProviderFactory, sessionSettings, authApiProvider, dispatchersProvider) before it passes
 * them on. Otherwise a factory would capture null.
 */
package app.di2;

import com.zhuinden.monarchy.Monarchy;

import android.content.Context;

import app.bridge2.ApiProviderFactory;
import app.factories.HttpClientHolder;
import app.factories.HttpLogger;
import app.factories.HttpLoggerFactory;
import app.factories.RetrofitFactory;
import app.factory6.ModuleFactory;
import app.factory6.ServiceFactory;
import app.task.SessionHandler;

import auth.AuthApi;
import auth.AuthModuleFactory;

import authstore.AuthRealmMigration;
import authstore.AuthRealmMigrationFactory;
import authstore.MapperFactory;
import authstore.SessionParamsMapper;

import dispatchers.CoroutineDispatchers;
import org.gallarel.android.sdk.api.MatrixConfiguration;

import database.RealmConfigurationFactory;

import di.factory.SdkMiscFactory;
import di.factory.SdkSyncTaskFactory;

import io.realm.RealmConfiguration;
import io.realm.Realm;

import java.io.File;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import keys.RealmKeysUtils;
import media.VoiceRecorderFactory;
import modules.ContextModuleFactory;
import pending.PendingSessionMapper;
import app.pinger.PingerConfig;
import app.factory5.SingletonProvider;
import security.SecretStoringUtilsFactory;
import org.gallarel.android.sdk.internal.SessionManager;
import tasks.BackgroundTaskExecutor;

import org.gallarel.android.sdk.api.securestorage.SecretStoringUtils;
import org.gallarel.android.sdk.internal.auth.DefaultIsValidClientServerApiTask;
import org.gallarel.android.sdk.internal.auth.DefaultSessionCreator;
import org.gallarel.android.sdk.internal.auth.DefaultSessionParamsCreator;
import org.gallarel.android.sdk.internal.auth.db.RealmPendingSessionStore;
import org.gallarel.android.sdk.internal.auth.db.RealmSessionParamsStore;
import org.gallarel.android.sdk.internal.worker.MatrixWorkerFactory;
import org.gallarel.olm.OlmManager;

/**
 * Wires the SDK object graph by hand from a Context and a MatrixConfiguration. The constructor assigns
 * provider fields in dependency order; the getters and create methods read from them.
 */
public final class MatrixComponent implements ComponentApi {

	/**
	 * It is assigned in the constructor and later read back to feed ContextModuleFactory,
	 * SecretStoringUtilsFactory and the Realm factories.
	 */
	public dagger.internal.Factory contextProvider;
	public dagger.internal.Factory configProvider;
	public Provider<HttpLogger> loggerProvider;
	public ModuleFactory sessionProviderFactory;
	public Provider<CoroutineDispatchers> dispatchersProvider;
	public Provider<HttpClientHolder> httpClientProvider;
	public Provider<AuthApi> authApiProvider;
	public Provider<SessionManager> sessionManagerProvider;
	public SdkSyncTaskFactory sessionSettings;
	public Provider<RealmConfiguration> realmConfigProvider;
	public Provider<OlmManager> olmManagerProvider;
	/**
	 * It is filled by ModuleFactory with the trailing number 13 over dispatchersProvider, and
	 * DoubleCheck caches it.
	 */
	public Provider<PingerConfig> cryptoStoreProvider;
	/**
	 * It is filled from BackgroundDetectionObserverFactory, and DoubleCheck caches it.
	 */
	public Provider<SessionHandler> mediaStoreProvider;
	public Provider<MatrixWorkerFactory> workerFactoryProvider;
	public final Context context;
	public final MatrixConfiguration config;

	public MatrixComponent(Context context, MatrixConfiguration config) {
		this.context = context;
		this.config = config;
		// Caching the dispatchers here means the named handler and the executor that
		// DispatchersFactory creates are made at most once per component.
		dispatchersProvider = dagger.internal.DoubleCheck.provider(DispatchersFactory.SingletonHolder.instance);
		// InstanceFactory returns the same given object on each get(), so config and context can
		// be passed where a Factory is expected.
		configProvider = dagger.internal.InstanceFactory.create(config);
		dagger.internal.Factory instanceFactory = this.contextProvider = dagger.internal.InstanceFactory.create(context);
		ContextModuleFactory contextModuleFactory = new ContextModuleFactory(instanceFactory, 2);
		dagger.internal.Factory configFactory = configProvider;
		// The same AuthModuleFactory class is used again below for authApiProvider, with different
		// inputs and a different trailing number.
		Provider httpClient = httpClientProvider = dagger.internal.DoubleCheck.provider(new AuthModuleFactory(configFactory, contextModuleFactory, 5));
		// This one is left unwrapped, unlike most providers here, and it reads httpClientProvider,
		// which must already be assigned.
		sessionProviderFactory = new ModuleFactory(httpClient, 2);
		Provider logger = loggerProvider = dagger.internal.DoubleCheck.provider(HttpLoggerFactory.SingletonHolder.instance);
		dagger.internal.Factory configFactory2 = configProvider;
		ModuleFactory instanceFactory2 = sessionProviderFactory;
		// The SessionManager depends on config, sessionProviderFactory and logger, so all three
		// must be set before this line.
		sessionManagerProvider = dagger.internal.DoubleCheck.provider(new SessionManagerFactory(configFactory2, instanceFactory2, logger));

		// This wraps the component itself, although it is still being built. DoubleCheck defers
		// building until the first get(), which normally happens after the constructor has
		// returned.
		dagger.internal.Factory instanceFactory3 = dagger.internal.InstanceFactory.create(this);
		MoshiFactory moshiFactory = MoshiFactory.SingletonHolder.instance;
		MapperFactory mapperFactory = new MapperFactory(moshiFactory, 0);
		dagger.internal.Factory instanceFactory4 = this.contextProvider;
		SecretStoringUtilsFactory bVar2 = new SecretStoringUtilsFactory(instanceFactory4);
		// This is stored in sessionSettings because realmConfigProvider below reads it back from
		// that field.
		SdkSyncTaskFactory sdkSyncTaskFactory = this.sessionSettings = new SdkSyncTaskFactory(instanceFactory4, bVar2, 3);
		AuthRealmMigrationFactory migrationFactory = AuthRealmMigrationFactory.SingletonHolder.instance;
		// The Realm configuration made here is nested inside serviceFactory and is not cached on
		// its own, unlike realmConfigProvider.
		RealmConfigurationFactory realmConfigurationFactory = new RealmConfigurationFactory(instanceFactory4, sdkSyncTaskFactory, migrationFactory, 0);
		ServiceFactory serviceFactory = new ServiceFactory(mapperFactory, realmConfigurationFactory, 1);
		authApiProvider = dagger.internal.DoubleCheck.provider(new AuthModuleFactory(instanceFactory3, serviceFactory, 0));
		SdkSyncTaskFactory sdkSyncTaskFactoryInstance = sessionSettings;
		SingletonProvider singletonProvider = SingletonProvider.InstanceHolder.instance;
		// This is the cached Realm configuration that createTaskExecutor uses;
		// createRealmConfiguration builds a separate, uncached one.
		realmConfigProvider = dagger.internal.DoubleCheck.provider(new SdkMiscFactory(sdkSyncTaskFactoryInstance, singletonProvider, 4));

		olmManagerProvider = dagger.internal.DoubleCheck.provider(OlmManagerFactory.SingletonHolder.instance);
		Provider<CoroutineDispatchers> providerInstance = dispatchersProvider;
		cryptoStoreProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(providerInstance, 13));
		mediaStoreProvider = dagger.internal.DoubleCheck.provider(BackgroundDetectionObserverFactory.SingletonHolder.instance);
		Provider<AuthApi> providerInstance2 = this.authApiProvider;
		// This reads authApiProvider, so it has to come after that field is assigned.
		workerFactoryProvider = dagger.internal.DoubleCheck.provider(new ApiProviderFactory(providerInstance2, 7));
	}


	//Implementations

	@Override
	public final PingerConfig getCryptoStore() {
		// The first call builds through ModuleFactory, and every later call returns the cached
		// object.
		return cryptoStoreProvider.get();
	}

	@Override
	public final CoroutineDispatchers getDispatchers() {
		return dispatchersProvider.get();
	}

	@Override
	public final File getCacheDirectory() {
		// The context field is set only in the constructor, so this check fails only if the
		// component was built with a null context.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
		File cacheDir = context.getCacheDir();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
		return cacheDir;
	}

	@Override
	public final MatrixConfiguration getConfig() {
		return config;
	}

	/**
	 * Creates a RetrofitFactory backed by the shared Moshi instance.
	 */
	public static RetrofitFactory createMoshiParser() {
		com.squareup.moshi.Moshi moshi = JsonAdapters.moshi;
		dagger.internal.Preconditions.checkNotNullFromProvides(moshi);
		return new RetrofitFactory(moshi);
	}

	@Override
	public final com.squareup.moshi.Moshi getMoshi() {
		com.squareup.moshi.Moshi moshi = JsonAdapters.moshi;
		dagger.internal.Preconditions.checkNotNullFromProvides(moshi);
		return moshi;
	}

	@Override
	public final RealmSessionParamsStore getSessionParamsStore() {
		// Each call builds a new store, and with it reloads the key store and creates a new Realm
		// configuration.
		return createSessionParamsStore();
	}

	@Override
	public final SessionManager getSessionManager() {
		return sessionManagerProvider.get();
	}

	/**
	 * Every call loads AndroidKeyStore, builds the secret and key helpers, and returns a new
	 * RealmConfiguration.
	 */
	public final RealmConfiguration createRealmConfiguration() {
		try {
			Context context = this.context;
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			// An AndroidKeyStore must be loaded with a null parameter before use. Reading it
			// without this step throws a KeyStoreException.
			keyStore.load(null);
			SecretStoringUtils utils = SecretStoringUtilsFactory.createSecretStoringUtils(context, keyStore, new VoiceRecorderFactory());
			RealmKeysUtils realmKeysUtils = new RealmKeysUtils(context, utils);
			return RealmConfigurationFactory.createRealmConfiguration(context, realmKeysUtils, new AuthRealmMigration());
		} catch (Throwable throwable) {
			// Checked exceptions such as KeyStoreException or IOException escape unwrapped, even
			// though no throws clause declares them. sneakyThrow never returns, so the outer throw
			// only satisfies the compiler.
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public final Context getContext() {
		return context;
	}

	@Override
	public final SessionHandler getMediaStore() {
		return mediaStoreProvider.get();
	}

	@Override
	public final BackgroundTaskExecutor createBackgroundTaskExecutor() {
		// Each call returns a new executor built from the context and the configuration.
		return new BackgroundTaskExecutor(context, config);
	}

	@Override
	public final AuthApi getAuthApi() {
		return authApiProvider.get();
	}

	/**
	 * Every call assembles a new creator. createRealmConfiguration runs twice, once here and once
	 * inside createSessionParamsStore, so the key store is loaded twice.
	 */
	public final DefaultSessionCreator createSessionCreator() {
		RealmSessionParamsStore paramsStore = createSessionParamsStore();
		AuthApi authApi = getAuthApi();
		com.squareup.moshi.Moshi moshi = getMoshi();
		PendingSessionMapper adapterFactory = new PendingSessionMapper(moshi);
		RealmConfiguration realmConfig = createRealmConfiguration();
		RealmPendingSessionStore sessionStore = new RealmPendingSessionStore(adapterFactory, realmConfig);
		// DoubleCheck.lazy defers resolving the SessionManager until the version task first asks
		// for it. The provider is already cached, so the lazy yields the component's single
		// SessionManager.
		dagger.Lazy sessionManagerLazy = dagger.internal.DoubleCheck.lazy(sessionManagerProvider);
		com.squareup.moshi.Moshi moshi2 = getMoshi();
		RetrofitFactory retrofitFactory = new RetrofitFactory(moshi2);
		DefaultIsValidClientServerApiTask validVersionsTask = new DefaultIsValidClientServerApiTask(sessionManagerLazy, retrofitFactory);
		DefaultSessionParamsCreator paramsCreator = new DefaultSessionParamsCreator(validVersionsTask);
		return new DefaultSessionCreator(paramsStore, authApi, sessionStore, paramsCreator);
	}

	@Override
	public final OlmManager getOlmManager() {
		return olmManagerProvider.get();
	}

	public final Monarchy createTaskExecutor() {
		// This uses the cached configuration, but each call creates a new single-thread executor
		// and a new Monarchy.
		RealmConfiguration realmConfig = realmConfigProvider.get();
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realmConfig, "realmConfiguration");
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		// Acquires and releases the Realm lock before the instance is built
		synchronized (Realm.n1) {}
		return new Monarchy(realmConfig, executorService);
	}

	/**
	 * This builds a fresh store on each call. Its Realm configuration comes from
	 * createRealmConfiguration, not from the cached realmConfigProvider.
	 */
	public final RealmSessionParamsStore createSessionParamsStore() {
		com.squareup.moshi.Moshi moshi = getMoshi();
		SessionParamsMapper adapterFactory = new SessionParamsMapper(moshi);
		RealmConfiguration realmConfig = createRealmConfiguration();
		return new RealmSessionParamsStore(adapterFactory, realmConfig);
	}

	@Override
	public final void initialize() {
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// T is erased, so the cast is unchecked and the original throwable propagates unchanged.
		// The RuntimeException return type exists only so that callers can write throw
		// sneakyThrow(t).
		throw (T) t;
	}
}
