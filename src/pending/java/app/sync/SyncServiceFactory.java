/*
 * Dagger factory that builds an org.gallarel.android.sdk.internal.session.sync.a_2 from eighteen
 * providers. Seventeen come from the constructor and are only stored; the core service provider is
 * fixed to a shared factory instead. Each get call reads every provider once, in the constructor's
 * argument order, and returns a new instance, so any caching lies in the providers themselves.
 */
package app.sync;

import java.io.File;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.session.sync.SyncRequestStateTracker;
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler;

import app.core.CoreService;
import app.core.CoreServiceFactory;
import app.di4.SessionHandle;
import app.factories.SessionContext;
import app.factory6.ModuleFactory;
import app.pingerstore.PingerStoreB;
import app.pingerstore.PingerStoreBFactory;
import app.realm3.UserDirectoryHandler;
import org.gallarel.android.sdk.api.session.Session;
import app.synctoken.SyncTokenSource;
import app.tokens.SyncTokenSourceFactory;
import di.factory.SdkServiceFactory;
import room.sync.RoomSyncDependencies;

public final class SyncServiceFactory implements dagger.internal.Factory {
    public final Provider<SyncApi> sessionProvider;
    public final Provider<String> userIdProvider;
    public final Provider<SyncTokenSource> syncTokenProvider;
    public final Provider<SyncResponseHandler> responseHandlerProvider;
    public final Provider<SyncRequestStateTracker> stateTrackerProvider;
    public final Provider<SyncTokenStore> filterProvider;
    public final Provider<PingerStoreB> roomProvider;
    public final Provider<UserDirectoryHandler> eventProvider;
    public final Provider<Session> accountDataProvider;
    public final Provider<SessionHandle> credentialsProvider;
    public final Provider<SyncSequencer> syncStateProvider;
    public final Provider<SessionContext> toolsProvider;
    public final Provider<File> fileProvider;
    public final Provider<RoomSyncDependencies> storageProvider;
    public final Provider<EphemeralStore> stateFactoryProvider;
    public final Provider<CoreService> cryptoProvider;
    public final Provider<org.gallarel.android.sdk.internal.di.a_2> databaseProvider;
    public final Provider<DefaultCryptoService> cryptoServiceProvider;

    /**
     * Several parameters are typed as concrete factory classes, which compiles only because they
     * are Provider types. cryptoServiceProvider receives a DelegateFactory, whose get throws an
     * IllegalStateException if its delegate has not been set before this factory's get runs.
     */
    public SyncServiceFactory(Provider provider, Provider provider2, SyncTokenSourceFactory provider3, Provider provider4, Provider provider5, ModuleFactory provider6, PingerStoreBFactory provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, SdkServiceFactory provider15, Provider provider16, dagger.internal.DelegateFactory provider17) {
        // Not a parameter: the core service always comes from the shared
        // CoreServiceFactory.Holder.instance, cast through a raw Provider to fit the generic
        // field.
        cryptoProvider = (Provider<CoreService>) (Provider) CoreServiceFactory.Holder.instance;
        sessionProvider = provider;
        userIdProvider = provider2;
        syncTokenProvider = provider3;
        responseHandlerProvider = provider4;
        stateTrackerProvider = provider5;
        filterProvider = provider6;
        roomProvider = provider7;
        eventProvider = provider8;
        accountDataProvider = provider9;
        credentialsProvider = provider10;
        syncStateProvider = provider11;
        toolsProvider = provider12;
        fileProvider = provider13;
        storageProvider = provider14;
        stateFactoryProvider = provider15;
        databaseProvider = provider16;
        cryptoServiceProvider = provider17;
    }

    @Override
    public final Object get() {
        // The core service value is passed sixteenth, between stateFactoryProvider and
        // databaseProvider, although its field is assigned first. All eighteen values must line up
        // with the constructor's parameters, and the delegate-backed crypto service is read last.
        return new org.gallarel.android.sdk.internal.session.sync.a_2(sessionProvider.get(), userIdProvider.get(), syncTokenProvider.get(), responseHandlerProvider.get(), stateTrackerProvider.get(), filterProvider.get(), roomProvider.get(), eventProvider.get(), accountDataProvider.get(), credentialsProvider.get(), syncStateProvider.get(), toolsProvider.get(), fileProvider.get(), storageProvider.get(), stateFactoryProvider.get(), cryptoProvider.get(), databaseProvider.get(), cryptoServiceProvider.get());
    }
}
