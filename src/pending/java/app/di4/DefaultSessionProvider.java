/*
 * Builds a DefaultSession for Dagger from fifty-six suppliers that the constructor stores without
 * calling. get() first resolves a block of values into locals. It then wraps most remaining
 * suppliers in DoubleCheck.lazy, which calls its supplier on first read and reuses the result, and
 * calls a few others inline while DefaultSession's arguments are evaluated. Constructor
 * parameters, fields and DefaultSession arguments are tied together only by position. Many
 * assignments from raw factories are unchecked conversions, so a type mismatch surfaces at
 * runtime, not at compile time.
 */
package app.di4;

import app.account.AccountData;
import app.auth.LoginService;
import app.cache.CacheServiceFactory;
import app.cache.size.CacheSize;
import app.content.ContentStore;
import app.di.ModuleProvider;
import app.di.services.NetworkServiceFactory;
import app.di.services.TermsServiceFactory;
import app.factory2.CoreServiceFactory;
import app.factory2.FilterServiceFactory;
import app.factory2.PermalinkServiceFactory;
import app.factory2.SessionLifecycleFactory;
import app.factory3.SessionServiceFactory;
import app.factory3.SessionTaskFactory;
import app.factory6.ServiceFactory;
import app.factory6.TaskFactory;
import app.groups.GroupStore;
import app.identity.IdentityService;
import app.identity.factory.IdentityServiceFactory;
import app.location.LocationService;
import app.network.NetworkService;
import app.notifications.NotificationService;
import app.polling.PollingService;
import app.presence.PresenceService;
import app.profile.factory.DefaultProfileServiceProvider;
import app.push.rules.PushRules;
import app.receipts.ReceiptService;
import app.reporting.ReportService;
import app.reporting.SessionHealth;
import app.reporting.factory.ReportServiceFactory;
import app.retention.RetentionPolicy;
import app.scalar.ScalarService;
import app.search.SearchService;
import app.search.index.WorkController;
import app.search2.LocalSearchServiceFactory;
import app.session.config.SessionConfig;
import app.session.core.CaptchaService;
import app.session.core.PollService;
import app.session.core.RelationService;
import app.session.core.RoomDirectory;
import app.session.core.SessionEventListener;
import app.session.data.SessionCache;
import app.session.data.SessionCredentials;
import app.session.factories.RoomServiceFactory;
import app.session.lifecycle.SessionLifecycle;
import app.session.params.SessionParamsStore;
import app.session.settings.SessionSettings;
import app.spaces.SpaceService;
import app.sso.SsoService;
import app.sync.background.BackgroundSync;
import app.sync.background.factory.BackgroundSyncFactory;
import app.sync.state.SyncService;
import app.sync.SyncTokenStore;
import app.tags.TagService;
import app.threads.ThreadService;
import app.typing.TypingService;
import app.voip.VoipService;
import app.widget.WidgetRepository;
import app.widget.service.WidgetService;

import di.factory.SdkDatabaseTaskFactory;
import di.factory.SdkServiceFactory;

import io.realm.RealmConfiguration;

import java.util.Set;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;
import org.gallarel.android.sdk.api.session.permalinks.PermalinkService;
import org.gallarel.android.sdk.api.session.profile.ProfileService;
import org.gallarel.android.sdk.api.session.sync.FilterService;
import org.gallarel.android.sdk.api.session.terms.TermsService;
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.network.GlobalErrorHandler;
import org.gallarel.android.sdk.internal.session.DefaultSession;

/**
 * Assembles a DefaultSession from its dependencies. Each call to get() builds a new DefaultSession
 * and resolves fresh values from the providers it calls. Nothing is cached in this class, so
 * whether the session is shared depends on how this provider is wrapped.
 */
public final class DefaultSessionProvider implements dagger.internal.Factory {
    /**
     * Filled from a CoreServiceFactory, the same declared type as credentialsProvider, so swapping
     * those two parameters compiles. It is wrapped lazily and takes the twenty-ninth
     * DefaultSession argument.
     */
    public final Provider<AccountData> accountDataProvider;
    /**
     * Filled through an unchecked double cast from BackgroundSyncFactory and handed to
     * DefaultSession only as a Lazy, so a wrong product type is not seen here.
     */
    public final Provider<BackgroundSync> backgroundSyncProvider;
    /**
     * First of the lazily wrapped suppliers; get() wraps it into cacheLazy before any inline
     * provider call runs.
     */
    public final Provider<SessionCache> cacheProvider;
    /**
     * Not wrapped: get() calls it once, inline, while DefaultSession's arguments are evaluated,
     * after the preceding DoubleCheck.lazy wrappers have been created.
     */
    public final Provider<CacheSize> cacheSizeProvider;
    /**
     * Comes from a TaskFactory and is passed lazily, so it is not called while the session is
     * being built.
     */
    public final Provider<CaptchaService> captchaProvider;
    public final Provider<ContentStore> contentStoreProvider;
    /**
     * Declared as SdkServiceFactory, like pushRulesProvider, yet this one is resolved inline and
     * the other lazily. Swapping the two parameters would change both the value each slot gets and
     * when it is created.
     */
    public final Provider<ContentUrlResolver> contentUrlProvider;
    public final Provider<SessionCredentials> credentialsProvider;
    /**
     * Backed by a dagger.internal.DelegateFactory. Its get() fails with IllegalStateException
     * until a delegate is set, but since only a Lazy wrapper is made here, the delegate just has
     * to be set before DefaultSession first reads it.
     */
    public final Provider<DefaultCryptoService> cryptoServiceProvider;
    /**
     * Resolved once per get() into the Set that becomes DefaultSession's tenth argument; this
     * class does not copy or check it.
     */
    public final Provider<Set<SessionEventListener>> eventListenersProvider;
    /**
     * Yields a SyncService despite the field name; it is passed lazily in the slot after
     * presenceProvider's.
     */
    public final Provider<SyncService> fileProvider;
    public final Provider<FilterService> filterServiceProvider;
    public final Provider<GlobalErrorHandler> globalErrorHandlerProvider;
    /**
     * Filled from RoomServiceFactory, whose get() returns a RoomService for variant 0 and a
     * LocalEchoRepository for any other variant. The GroupStore type is not checked at assignment,
     * so the caller's variant decides what the Lazy actually produces.
     */
    public final Provider<GroupStore> groupStoreProvider;
    public final Provider<IdentityService> identityProvider;
    public final Provider<LocationService> locationProvider;
    /**
     * Resolved eagerly, second after sessionConfigProvider, and passed straight through as
     * DefaultSession's second argument.
     */
    public final Provider<org.gallarel.android.sdk.internal.di.a_2> matrixComponentProvider;
    /**
     * Yields a WidgetRepository and comes from a SessionTaskFactory; it is passed lazily, not
     * called here.
     */
    public final Provider<WidgetRepository> mediaProvider;
    public final Provider<NetworkService> networkProvider;
    public final Provider<NotificationService> notificationProvider;
    public final Provider<PermalinkService> permalinkServiceProvider;
    public final Provider<PollService> pollProvider;
    public final Provider<PollingService> pollingProvider;
    public final Provider<PresenceService> presenceProvider;
    /**
     * Filled by an unchecked double cast from DefaultProfileServiceProvider.
     */
    public final Provider<ProfileService> profileServiceProvider;
    /**
     * Declared as SdkServiceFactory like contentUrlProvider, but wrapped lazily rather than
     * resolved inline.
     */
    public final Provider<PushRules> pushRulesProvider;
    /**
     * The four realm providers share the type RealmConfiguration, so the compiler cannot catch two of them being
     * swapped. Keep instance, crypto, sync and event in the same order in the constructor, the
     * fields and get().
     */
    public final Provider<RealmConfiguration> realmCryptoProvider;
    /**
     * Fetched fourth and last of the realm configurations, ninth overall, right before the
     * listener set.
     */
    public final Provider<RealmConfiguration> realmEventProvider;
    /**
     * Fetched first of the four realm configurations, and sixth overall, right after
     * sessionParamsProvider.
     */
    public final Provider<RealmConfiguration> realmInstanceProvider;
    public final Provider<RealmConfiguration> realmSyncProvider;
    public final Provider<ReceiptService> receiptProvider;
    public final Provider<RelationService> relationProvider;
    public final Provider<ReportService> reportProvider;
    public final Provider<RetentionPolicy> retentionProvider;
    public final Provider<RoomDirectory> roomDirectoryProvider;
    /**
     * Holds a LoginService from a SessionServiceFactory; it is wrapped as dorroDexLazy and becomes
     * the eighteenth argument.
     */
    public final Provider<LoginService> dorroDexProvider;
    public final Provider<ScalarService> scalarProvider;
    public final Provider<SearchService> searchProvider;
    /**
     * Yields a SessionParamsStore and is resolved inline, not wrapped, so each get() obtains it
     * anew from its supplier.
     */
    public final Provider<SessionParamsStore> sessionCallbackProvider;
    public final Provider<SessionConfig> sessionConfigProvider;
    /**
     * Resolved inline during argument evaluation; if it throws, no DefaultSession is built and the
     * Lazy wrappers made so far are discarded.
     */
    public final Provider<SessionHealth> sessionHealthProvider;
    /**
     * The session id String is passed on unchanged; nothing in this class checks it for null or
     * emptiness.
     */
    public final Provider<String> sessionIdProvider;
    public final Provider<SessionLifecycle> sessionLifecycleProvider;
    /**
     * Yields SessionSettings and is filled from RealmReference.SessionSettingsProvider; it is the
     * fifth value resolved in get().
     */
    public final Provider<SessionSettings> sessionParamsProvider;
    /**
     * Yields a ChannelList and is resolved eagerly as the eleventh value. If it is backed by
     * ChannelListProvider, each session receives its own new list.
     */
    public final Provider<ChannelList> sessionSchedulerProvider;
    public final Provider<SpaceService> spaceProvider;
    public final Provider<SsoService> ssoProvider;
    /**
     * Yields an AppComponent and is the final, inline-resolved DefaultSession argument. If it is
     * backed by StoreProvider, each session gets a fresh instance.
     */
    public final Provider<AppComponent> streamProvider;
    public final Provider<SyncTokenStore> syncTokenProvider;
    public final Provider<TagService> tagProvider;
    public final Provider<TermsService> termsServiceProvider;
    public final Provider<ThreadService> threadProvider;
    public final Provider<TypingService> typingProvider;
    /**
     * Holds a WorkController obtained through an unchecked cast from LocalSearchServiceFactory.
     */
    public final Provider<WorkController> userProfileProvider;
    public final Provider<VoipService> voipProvider;
    public final Provider<WidgetService> widgetProvider;

    /**
     * Parameter order is the wiring contract. Callers pass providers by position, and many
     * neighbouring parameters are raw Provider. A reordering here still compiles but hands a
     * dependency to the wrong field. Nothing checks what a raw Provider yields when it is
     * accepted.
     */
    public DefaultSessionProvider(
        dagger.internal.Factory sessionConfigProvider,
        Provider matrixComponentProvider,
        Provider globalErrorHandlerProvider,
        Provider sessionIdProvider,
        RealmReference.SessionSettingsProvider sessionParamsProvider,
        Provider realmInstanceProvider,
        Provider realmCryptoProvider,
        Provider realmSyncProvider,
        Provider realmEventProvider,
        dagger.internal.SetFactory eventListenersProvider,
        Provider sessionSchedulerProvider,
        CacheServiceFactory cacheProvider,
        CoreServiceFactory credentialsProvider,
        NetworkServiceFactory networkProvider,
        FilterServiceFactory filterServiceProvider,
        ModuleProvider contentStoreProvider,
        ServiceFactory syncTokenProvider,
        SessionServiceFactory dorroDexProvider,
        Provider notificationProvider,
        RoomServiceFactory groupStoreProvider,
        TermsServiceFactory termsServiceProvider,
        SdkServiceFactory pushRulesProvider,
        LocalSearchServiceFactory userProfileProvider,
        dagger.internal.DelegateFactory cryptoServiceProvider,
        ReportServiceFactory reportProvider,
        PermalinkServiceFactory permalinkServiceProvider,
        DefaultProfileServiceProvider profileServiceProvider,
        IdentityServiceFactory identityProvider,
        CoreServiceFactory accountDataProvider,
        SessionTaskFactory mediaProvider,
        SdkServiceFactory contentUrlProvider,
        RealmReference.SessionParamsStoreProvider sessionCallbackProvider,
        Provider cacheSizeProvider,
        Provider pollingProvider,
        Provider sessionHealthProvider,
        SdkDatabaseTaskFactory threadProvider,
        BackgroundSyncFactory backgroundSyncProvider,
        SessionLifecycleFactory sessionLifecycleProvider,
        Provider searchProvider,
        Provider spaceProvider,
        Provider tagProvider,
        Provider widgetProvider,
        Provider scalarProvider,
        Provider ssoProvider,
        Provider receiptProvider,
        Provider typingProvider,
        Provider presenceProvider,
        Provider fileProvider,
        Provider roomDirectoryProvider,
        TaskFactory captchaProvider,
        Provider locationProvider,
        Provider voipProvider,
        Provider pollProvider,
        Provider relationProvider,
        Provider retentionProvider,
        Provider streamProvider
    ) {
        // Only the providers are stored here, and none of them is called. Construction therefore
        // creates no dependencies and triggers nothing in the wrapped factories.
        this.sessionConfigProvider = sessionConfigProvider;
        // Raw Provider to Provider<a_2> is an unchecked conversion; the erased cast happens when
        // get() assigns the resolved value to its typed local, so a wrong product fails there with
        // ClassCastException.
        this.matrixComponentProvider = matrixComponentProvider;
        this.globalErrorHandlerProvider = globalErrorHandlerProvider;
        this.sessionIdProvider = sessionIdProvider;
        // The RealmReference.SessionSettingsProvider argument is stored as is; this field is read
        // once per get().
        this.sessionParamsProvider = sessionParamsProvider;
        this.realmInstanceProvider = realmInstanceProvider;
        this.realmCryptoProvider = realmCryptoProvider;
        this.realmSyncProvider = realmSyncProvider;
        this.realmEventProvider = realmEventProvider;
        // A dagger.internal.SetFactory is stored as the listener-set supplier; its Set is produced
        // on each get(), not here.
        this.eventListenersProvider = eventListenersProvider;
        this.sessionSchedulerProvider = sessionSchedulerProvider;
        // The double cast through raw Provider compiles for any factory. Generics are erased, so a
        // factory yielding something other than SessionCache fails only later, where its value is
        // used as that type.
        this.cacheProvider = (Provider<SessionCache>) (Provider) cacheProvider;
        // Same declared factory type as accountDataProvider, so only the position keeps these two
        // apart.
        this.credentialsProvider = credentialsProvider;
        this.networkProvider = networkProvider;
        this.filterServiceProvider = filterServiceProvider;
        this.contentStoreProvider = contentStoreProvider;
        this.syncTokenProvider = syncTokenProvider;
        this.dorroDexProvider = dorroDexProvider;
        this.notificationProvider = notificationProvider;
        // Whatever RoomServiceFactory variant the caller built is stored unchanged; the variant is
        // read only when the Lazy is first resolved.
        this.groupStoreProvider = groupStoreProvider;
        this.termsServiceProvider = termsServiceProvider;
        this.pushRulesProvider = pushRulesProvider;
        // Same unchecked double cast as cacheProvider. A wrong product type shows up only where
        // the value is used.
        this.userProfileProvider = (Provider<WorkController>) (Provider) userProfileProvider;
        // The DelegateFactory may still be empty at this point; storing it is enough, since
        // nothing here calls it.
        this.cryptoServiceProvider = cryptoServiceProvider;
        this.reportProvider = reportProvider;
        this.permalinkServiceProvider = permalinkServiceProvider;
        // Same unchecked double cast. A mismatch is not detected at this line.
        this.profileServiceProvider = (Provider<ProfileService>) (Provider) profileServiceProvider;
        this.identityProvider = identityProvider;
        this.accountDataProvider = accountDataProvider;
        this.mediaProvider = mediaProvider;
        this.contentUrlProvider = contentUrlProvider;
        // Resolved inline during get(), so its supplier must be usable by the time a session is
        // built.
        this.sessionCallbackProvider = sessionCallbackProvider;
        this.cacheSizeProvider = cacheSizeProvider;
        this.pollingProvider = pollingProvider;
        this.sessionHealthProvider = sessionHealthProvider;
        // Comes from SdkDatabaseTaskFactory and is passed lazily as the thirty-sixth argument.
        this.threadProvider = threadProvider;
        // Same unchecked double cast. A mismatch is not detected at this line.
        this.backgroundSyncProvider = (Provider<BackgroundSync>) (Provider) backgroundSyncProvider;
        this.sessionLifecycleProvider = sessionLifecycleProvider;
        this.searchProvider = searchProvider;
        this.spaceProvider = spaceProvider;
        this.tagProvider = tagProvider;
        this.widgetProvider = widgetProvider;
        this.scalarProvider = scalarProvider;
        this.ssoProvider = ssoProvider;
        this.receiptProvider = receiptProvider;
        this.typingProvider = typingProvider;
        this.presenceProvider = presenceProvider;
        this.fileProvider = fileProvider;
        this.roomDirectoryProvider = roomDirectoryProvider;
        this.captchaProvider = captchaProvider;
        this.locationProvider = locationProvider;
        this.voipProvider = voipProvider;
        this.pollProvider = pollProvider;
        this.relationProvider = relationProvider;
        this.retentionProvider = retentionProvider;
        // Last parameter and last argument, resolved after every Lazy wrapper has been created.
        this.streamProvider = streamProvider;
    }

    /**
     * Resolution order matters for providers with side effects. The eleven values below are
     * fetched first, in this order. The remaining direct .get() calls then run while
     * DefaultSession's arguments are evaluated left to right.
     */
    @Override
    public final Object get() {
        // First provider call; if it throws, no other provider in this class is invoked for that
        // get().
        SessionConfig sessionConfig = this.sessionConfigProvider.get();
        org.gallarel.android.sdk.internal.di.a_2 matrixComponent = this.matrixComponentProvider.get();
        GlobalErrorHandler globalErrorHandler = this.globalErrorHandlerProvider.get();
        // Value reaches DefaultSession unchanged, including null if the supplier returns it.
        String sessionId = this.sessionIdProvider.get();
        SessionSettings sessionSettings = this.sessionParamsProvider.get();
        // The four realm configurations are read in the order instance, crypto, sync, event,
        // matching DefaultSession's sixth to ninth parameters.
        RealmConfiguration realmInstance = this.realmInstanceProvider.get();
        RealmConfiguration realmCrypto = this.realmCryptoProvider.get();
        RealmConfiguration realmSync = this.realmSyncProvider.get();
        RealmConfiguration realmEvent = this.realmEventProvider.get();
        Set<SessionEventListener> eventListeners = this.eventListenersProvider.get();
        // Last eager local; everything after it either creates Lazy wrappers or runs inline during
        // argument evaluation.
        ChannelList channelList = this.sessionSchedulerProvider.get();
        // From here on most providers are passed to DoubleCheck.lazy instead of being called, so this method
        // does not invoke them. Only contentUrlProvider, sessionCallbackProvider,
        // cacheSizeProvider, pollingProvider, sessionHealthProvider and streamProvider are
        // resolved inline below.
        dagger.Lazy cacheLazy = dagger.internal.DoubleCheck.lazy(this.cacheProvider);
        // DoubleCheck.lazy rejects a null provider with NullPointerException, so a null passed to
        // the constructor surfaces only here, at get() time.
        dagger.Lazy credentialsLazy = dagger.internal.DoubleCheck.lazy(this.credentialsProvider);
        // DoubleCheck.lazy makes a new wrapper on each get() call, so two sessions built here do
        // not share a cached value, unless the stored provider is already a dagger.Lazy, which is
        // then returned as is and shared.
        dagger.Lazy networkLazy = dagger.internal.DoubleCheck.lazy(this.networkProvider);
        dagger.Lazy filterServiceLazy = dagger.internal.DoubleCheck.lazy(this.filterServiceProvider);
        dagger.Lazy contentStoreLazy = dagger.internal.DoubleCheck.lazy(this.contentStoreProvider);
        dagger.Lazy syncTokenLazy = dagger.internal.DoubleCheck.lazy(this.syncTokenProvider);
        dagger.Lazy dorroDexLazy = dagger.internal.DoubleCheck.lazy(this.dorroDexProvider);
        dagger.Lazy notificationLazy = dagger.internal.DoubleCheck.lazy(this.notificationProvider);
        // Last named wrapper. The remaining wrappers and the six inline get() calls run in
        // argument order, so contentUrlProvider is called after mediaProvider has been wrapped and
        // before threadProvider is.
        dagger.Lazy groupStoreLazy = dagger.internal.DoubleCheck.lazy(this.groupStoreProvider);
        // DefaultSession takes its arguments by position, and most of them share the type dagger.Lazy,
        // so swapping two still compiles. This order must match the constructor's parameter order
        // exactly.
        return new DefaultSession(
            sessionConfig, matrixComponent, globalErrorHandler, sessionId, sessionSettings, realmInstance, realmCrypto, realmSync, realmEvent, eventListeners, channelList,
            cacheLazy, credentialsLazy, networkLazy, filterServiceLazy, contentStoreLazy,
            syncTokenLazy, dorroDexLazy, notificationLazy, groupStoreLazy,
            dagger.internal.DoubleCheck.lazy(this.termsServiceProvider), dagger.internal.DoubleCheck.lazy(this.pushRulesProvider), dagger.internal.DoubleCheck.lazy(this.userProfileProvider), dagger.internal.DoubleCheck.lazy(this.cryptoServiceProvider),
            dagger.internal.DoubleCheck.lazy(this.reportProvider), dagger.internal.DoubleCheck.lazy(this.permalinkServiceProvider), dagger.internal.DoubleCheck.lazy(this.profileServiceProvider), dagger.internal.DoubleCheck.lazy(this.identityProvider),
            dagger.internal.DoubleCheck.lazy(this.accountDataProvider), dagger.internal.DoubleCheck.lazy(this.mediaProvider), this.contentUrlProvider.get(), this.sessionCallbackProvider.get(),
            this.cacheSizeProvider.get(), this.pollingProvider.get(), this.sessionHealthProvider.get(), dagger.internal.DoubleCheck.lazy(this.threadProvider),
            dagger.internal.DoubleCheck.lazy(this.backgroundSyncProvider), dagger.internal.DoubleCheck.lazy(this.sessionLifecycleProvider), dagger.internal.DoubleCheck.lazy(this.searchProvider), dagger.internal.DoubleCheck.lazy(this.spaceProvider),
            dagger.internal.DoubleCheck.lazy(this.tagProvider), dagger.internal.DoubleCheck.lazy(this.widgetProvider), dagger.internal.DoubleCheck.lazy(this.scalarProvider), dagger.internal.DoubleCheck.lazy(this.ssoProvider),
            dagger.internal.DoubleCheck.lazy(this.receiptProvider), dagger.internal.DoubleCheck.lazy(this.typingProvider), dagger.internal.DoubleCheck.lazy(this.presenceProvider), dagger.internal.DoubleCheck.lazy(this.fileProvider),
            dagger.internal.DoubleCheck.lazy(this.roomDirectoryProvider), dagger.internal.DoubleCheck.lazy(this.captchaProvider), dagger.internal.DoubleCheck.lazy(this.locationProvider), dagger.internal.DoubleCheck.lazy(this.voipProvider),
            dagger.internal.DoubleCheck.lazy(this.pollProvider), dagger.internal.DoubleCheck.lazy(this.relationProvider), dagger.internal.DoubleCheck.lazy(this.retentionProvider), this.streamProvider.get()
        );
    }
}
