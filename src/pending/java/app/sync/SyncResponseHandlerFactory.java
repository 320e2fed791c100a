/*
 * Assembles a SyncResponseHandler from fourteen injected providers. The constructor stores each
 * provider in a typed field, and get() resolves them in field order and passes the results
 * positionally to the handler's constructor. The only state is the set of providers, fixed at
 * construction.
 */
package app.sync;

import com.zhuinden.monarchy.Monarchy;

import com.fenlavel.sdk.FailedDownloadTracker;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.SyncResponsePostTreatmentAggregatorHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.room.RoomSyncHandler;

import app.di4.SessionComponent;
import app.di4.SessionHandle;
import app.events.EventStore;
import app.factory6.ModuleFactory;
import app.registry.TokenRegistry;
import app.synchandlers.ReceiptHandlerFactory;
import app.synchandlers.StateHandler;
import org.gallarel.android.sdk.internal.SessionManager;

public final class SyncResponseHandlerFactory implements dagger.internal.Factory {
    public final Provider<Monarchy> sessionProvider;
    public final Provider<String> userIdProvider;
    public final Provider<SessionManager> credentialsProvider;
    public final Provider<SessionHandle> configProvider;
    public final Provider<RoomSyncHandler> roomSyncHandlerProvider;
    public final Provider<FailedDownloadTracker> downloadTrackerProvider;
    public final Provider<org.gallarel.android.sdk.internal.session.sync.handler.b> receiptHandlerProvider;
    public final Provider<org.gallarel.android.sdk.internal.session.sync.handler.a_2> accountDataHandlerProvider;
    public final Provider<SyncResponsePostTreatmentAggregatorHandler> postTreatmentProvider;
    public final Provider<DefaultCryptoService> cryptoServiceProvider;
    public final Provider<SyncTokenStore> filterProvider;
    public final Provider<EventStore> eventProvider;
    public final Provider<TokenRegistry> tokenProvider;
    public final Provider<StateHandler> stateProvider;

    /**
     * Raw and factory-typed parameters land in typed fields by position alone. A provider in the
     * wrong slot compiles and only fails with ClassCastException in get().
     */
    public SyncResponseHandlerFactory(Provider provider, Provider provider2, SessionComponent.SessionManagerProvider provider3, Provider provider4, Provider provider5, Provider provider6, ReceiptHandlerFactory provider7, Provider provider8, Provider provider9, dagger.internal.DelegateFactory provider10, ModuleFactory provider11, Provider provider12, Provider provider13, Provider provider14) {
        sessionProvider = provider;
        userIdProvider = provider2;
        // A SessionComponent.SessionManagerProvider fills the SessionManager slot, so it must
        // yield a SessionManager for get() to succeed.
        credentialsProvider = provider3;
        configProvider = provider4;
        roomSyncHandlerProvider = provider5;
        downloadTrackerProvider = provider6;
        // The ReceiptHandlerFactory is accepted into this narrower generic field without a runtime
        // check.
        receiptHandlerProvider = provider7;
        accountDataHandlerProvider = provider8;
        postTreatmentProvider = provider9;
        // A Dagger DelegateFactory only works once its delegate has been set, so get() must not
        // run before that happens or it throws IllegalStateException.
        cryptoServiceProvider = provider10;
        // A ModuleFactory goes into the SyncTokenStore field, so whatever it produces must be a
        // SyncTokenStore.
        filterProvider = provider11;
        eventProvider = provider12;
        tokenProvider = provider13;
        stateProvider = provider14;
    }

    /**
     * Field order matches the argument order, so adding a dependency means adding a field, a
     * constructor parameter and a get() argument, all at the same position.
     */
    @Override
    public final Object get() {
        // All fourteen field types differ, so swapping two arguments here fails to compile; the
        // ordering risk lies in the constructor instead. Each call resolves every provider and
        // builds a new handler.
        return new SyncResponseHandler(sessionProvider.get(), userIdProvider.get(), credentialsProvider.get(), configProvider.get(), roomSyncHandlerProvider.get(), downloadTrackerProvider.get(), receiptHandlerProvider.get(), accountDataHandlerProvider.get(), postTreatmentProvider.get(), cryptoServiceProvider.get(), filterProvider.get(), eventProvider.get(), tokenProvider.get(), stateProvider.get());
    }
}
