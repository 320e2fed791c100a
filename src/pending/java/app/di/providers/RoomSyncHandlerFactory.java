/*
 * Dagger factory that assembles a RoomSyncHandler from eighteen dependencies. The constructor
 * stores seventeen providers passed in, plus one taken from the shared ThreadRepositoryFactory.
 * Each get() call fetches a value from every provider, wrapping only the stream events manager in
 * a Lazy, and passes all of them positionally to the RoomSyncHandler constructor. Whether a
 * provider returns a new or a cached object is up to that provider, not this class.
 */
package app.di.providers;

import com.fenlavel.sdk.FailedDownloadTracker;

import config.SyncPreferencesProvider;

import dagger.Lazy;

import room.sync.RoomEventHandlers;

import features.SyncFeatures;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import listeners.SyncListenerProvider;

import modules.FeatureModule;

import observers.SyncObserver;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.crypto.algorithms.megolm.UnRequestedForwardManager;
import org.gallarel.android.sdk.internal.session.StreamEventsManager;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.gallarel.android.sdk.internal.session.room.timeline.TokenChunkEventPersistor;
import org.gallarel.android.sdk.internal.session.sync.handler.room.RoomSyncHandler;

import persistence.TokenChunkEventPersistorProvider;

import preferences.SyncPreferences;

import profiles.UserProfileProvider;

import summarystore.RoomSummaryStoreProvider;

import summaryupdater.RoomSummaryUpdaterProvider;

import syncstate.SyncStateStore;

import threads.ThreadRepository;
import threads.ThreadRepositoryFactory;

import userdata.EventFilter;
import userdata.UserProfile;

public final class RoomSyncHandlerFactory implements Factory {
    /**
     * Each field holds a provider rather than an instance, so no dependency is resolved until
     * get() runs.
     */
    public final Provider<RoomSummaryStore> roomSummaryStoreProvider;
    public final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;
    public final Provider<RoomEventHandlers> roomEventHandlersProvider;
    /**
     * Arrives as a Dagger DelegateFactory, whose delegate must be set before get() reads it.
     */
    public final Provider<DefaultCryptoService> cryptoServiceProvider;
    public final Provider<FailedDownloadTracker> failedDownloadTrackerProvider;
    public final Provider<UserProfile> userProfileProvider;
    public final Provider<SessionState> sessionStateProvider;
    public final Provider<SyncListener> syncListenerProvider;
    public final Provider<EventFilter> eventFilterProvider;
    /**
     * Supplies the user id as a plain String, passed tenth in the RoomSyncHandler argument list.
     */
    public final Provider<String> userIdProvider;
    public final Provider<SyncPreferences> syncPreferencesProvider;
    public final Provider<SyncFeatures> syncFeaturesProvider;
    public final Provider<SyncStateStore> syncStateStoreProvider;
    public final Provider<StreamEventsManager> streamEventsManagerProvider;
    /**
     * Not a constructor argument; filled from the ThreadRepositoryFactory singleton.
     */
    public final Provider<ThreadRepository> threadRepositoryProvider;
    public final Provider<SyncObserver> syncObserverProvider;
    public final Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;
    public final Provider<UnRequestedForwardManager> eventForwardManagerProvider;

    /**
     * Several parameters are concrete provider classes or raw Provider; each is stored in the
     * matching typed Provider field, unchecked for the raw ones.
     */
    public RoomSyncHandlerFactory(RoomSummaryStoreProvider roomSummaryStoreProvider, RoomSummaryUpdaterProvider roomSummaryUpdaterProvider, Provider roomEventHandlersProvider, DelegateFactory cryptoServiceProvider, Provider failedDownloadTrackerProvider, UserProfileProvider userProfileProvider, Provider sessionStateProvider, SyncListenerProvider syncListenerProvider, Provider eventFilterProvider, Provider userIdProvider, SyncPreferencesProvider syncPreferencesProvider, FeatureModule.SyncFeaturesProvider syncFeaturesProvider, Provider syncStateStoreProvider, Provider streamEventsManagerProvider, Provider syncObserverProvider, TokenChunkEventPersistorProvider tokenChunkEventPersistorProvider, Provider eventForwardManagerProvider) {
        // The thread repository always comes from its shared factory instance.
        ThreadRepositoryFactory threadRepositoryFactory = ThreadRepositoryFactory.InstanceHolder.INSTANCE;
        this.roomSummaryStoreProvider = roomSummaryStoreProvider;
        this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
        this.roomEventHandlersProvider = roomEventHandlersProvider;
        this.cryptoServiceProvider = cryptoServiceProvider;
        this.failedDownloadTrackerProvider = failedDownloadTrackerProvider;
        this.userProfileProvider = userProfileProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.syncListenerProvider = syncListenerProvider;
        this.eventFilterProvider = eventFilterProvider;
        this.userIdProvider = userIdProvider;
        this.syncPreferencesProvider = syncPreferencesProvider;
        this.syncFeaturesProvider = syncFeaturesProvider;
        this.syncStateStoreProvider = syncStateStoreProvider;
        this.streamEventsManagerProvider = streamEventsManagerProvider;
        // The factory implements raw Factory, so it is cast through raw Provider to fit the typed
        // field.
        this.threadRepositoryProvider = (Provider<ThreadRepository>) (Provider) threadRepositoryFactory;
        this.syncObserverProvider = syncObserverProvider;
        this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
        this.eventForwardManagerProvider = eventForwardManagerProvider;
    }

    @Override
    public final Object get() {
        // Every call resolves all providers again and builds a new RoomSyncHandler; this factory
        // caches nothing itself.
        RoomSummaryStore roomSummaryStore = this.roomSummaryStoreProvider.get();
        RoomSummaryUpdater updater = this.roomSummaryUpdaterProvider.get();
        RoomEventHandlers roomEventHandlers = this.roomEventHandlersProvider.get();
        // Reading the crypto service here is where an unset DelegateFactory delegate would fail.
        DefaultCryptoService service = this.cryptoServiceProvider.get();
        FailedDownloadTracker tracker = this.failedDownloadTrackerProvider.get();
        UserProfile userProfile = this.userProfileProvider.get();
        SessionState sessionState = this.sessionStateProvider.get();
        SyncListener syncListener = this.syncListenerProvider.get();
        EventFilter eventFilter = this.eventFilterProvider.get();
        String userId = this.userIdProvider.get();
        SyncPreferences syncPreferences = this.syncPreferencesProvider.get();
        SyncFeatures syncFeatures = this.syncFeaturesProvider.get();
        SyncStateStore syncStateStore = this.syncStateStoreProvider.get();
        // The stream events manager is handed over lazily.
        Lazy streamEventsManager = DoubleCheck.lazy(this.streamEventsManagerProvider);
        ThreadRepository threadRepository = this.threadRepositoryProvider.get();
        SyncObserver syncObserver = this.syncObserverProvider.get();
        TokenChunkEventPersistor persistor = this.tokenChunkEventPersistorProvider.get();
        UnRequestedForwardManager manager = this.eventForwardManagerProvider.get();
        // Argument order must match the RoomSyncHandler constructor, which receives all eighteen
        // values positionally.
        return new RoomSyncHandler(roomSummaryStore, updater, roomEventHandlers, service, tracker, userProfile, sessionState, syncListener, eventFilter, userId, syncPreferences, syncFeatures, syncStateStore, streamEventsManager, threadRepository, syncObserver, persistor, manager);
    }
}
