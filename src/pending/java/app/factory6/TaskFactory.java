/*
 * Packs four bindings, each with five dependencies, into one dagger Factory class. The kind
 * chooses the branch in get, which reads the providers in order A to E, casts each to the type it
 * needs, and passes them as constructor arguments in the same order. Kind 1 is the exception: it
 * wraps C lazily instead of reading it. Kinds 0, 1 and 2 build a UtdTracker, a
 * DefaultEnsureIdentityTokenTask and a DefaultFetchThreadTimelineTask. Every other kind builds an
 * OutboxService. Nothing is cached in this class, so each get call reads the providers again.
 */
package app.factory6;

import com.zhuinden.monarchy.Monarchy;

import com.fenlavel.sdk.UtdTracker;

import analytics.AnalyticsClient;
import coroutines.TaskDispatchers;
import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import eventstore.EventStore;
import identity.model.IdentityStore;
import io.realm.RealmConfiguration;
import javax.inject.Provider;
import app.factories.RetrofitFactory;
import app.factories.SessionContext;
import openid.OpenIdTokenTask;
import outbox.OutboxService;
import roomfactory.RoomSummaryStore;
import sending.SendDispatcher;
import sending.SendQueue;
import app.realm.RealmSessionConfig;
import sessionstate.SessionState;
import threads.ThreadsSource;
import app.request.tracking.RequestTracker;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.session.identity.DefaultEnsureIdentityTokenTask;
import org.gallarel.android.sdk.internal.session.room.relation.threads.DefaultFetchThreadTimelineTask;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;

public final class TaskFactory
implements dagger.internal.Factory {
    /**
     * Any value other than 0, 1 or 2 reaches the OutboxService branch. That branch then throws
     * ClassCastException if the providers do not hold its five types.
     */
    public final int kind;
    public final Provider providerA;
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;
    public final Provider providerE;

    /**
     * The five providers map to A through E in argument order, and the kind comes last even though
     * its field is declared first.
     */
    public TaskFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int n) {
        this.kind = n;
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
        this.providerD = provider4;
        this.providerE = provider5;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Provider provider = this.providerA;
                Provider provider2 = this.providerB;
                Provider provider3 = this.providerC;
                Provider provider4 = this.providerD;
                Provider provider5 = this.providerE;
                RealmSessionConfig realmSessionConfig = (RealmSessionConfig)provider.get();
                EventStore eventStore = (EventStore)provider2.get();
                SessionState sessionState = (SessionState)provider3.get();
                AnalyticsClient analyticsClient = (AnalyticsClient)provider4.get();
                RealmConfiguration realmConfig = (RealmConfiguration)provider5.get();
                UtdTracker utdTracker = new UtdTracker(realmSessionConfig, eventStore, sessionState, analyticsClient, realmConfig);
                return utdTracker;
            }
            case 1: {
                IdentityStore identityStore = (IdentityStore)this.providerA.get();
                RetrofitFactory retrofitFactory = (RetrofitFactory)this.providerB.get();
                // Unlike the other four providers in this branch, providerC is not called here. It
                // is handed to DoubleCheck.lazy, and only the result reaches the task.
                dagger.Lazy lazyDependency = dagger.internal.DoubleCheck.lazy(this.providerC);
                // providerD and providerE are still read eagerly, after providerC has been
                // wrapped.
                OpenIdTokenTask openIdTokenTask = (OpenIdTokenTask)this.providerD.get();
                TaskDispatchers taskDispatchers = (TaskDispatchers)this.providerE.get();
                // The lazy wrapper takes the third argument position, the same slot providerC's
                // value fills in the other branches.
                DefaultEnsureIdentityTokenTask defaultEnsureIdentityTokenTask = new DefaultEnsureIdentityTokenTask(identityStore, retrofitFactory, lazyDependency, openIdTokenTask, taskDispatchers);
                return defaultEnsureIdentityTokenTask;
            }
            case 2: {
                RoomSummaryStore roomSummaryStore = (RoomSummaryStore)this.providerA.get();
                SessionContext sessionContext = (SessionContext)this.providerB.get();
                Monarchy monarchy = (Monarchy)this.providerC.get();
                // Here providerD is cast to the concrete DefaultCryptoService. The default branch,
                // by contrast, casts providerB to the CryptoService interface.
                DefaultCryptoService defaultCryptoService = (DefaultCryptoService)this.providerD.get();
                ThreadsSource threadsSource = (ThreadsSource)this.providerE.get();
                DefaultFetchThreadTimelineTask defaultFetchThreadTimelineTask = new DefaultFetchThreadTimelineTask(roomSummaryStore, sessionContext, monarchy, defaultCryptoService, threadsSource);
                return defaultFetchThreadTimelineTask;
            }
        }
        // Default branch, reached by every kind except 0, 1 and 2, including negative values.
        SendQueue sendQueue = (SendQueue)this.providerA.get();
        CryptoService cryptoService = (CryptoService)this.providerB.get();
        LocalEchoRepository localEchoRepository = (LocalEchoRepository)this.providerC.get();
        SendDispatcher sendDispatcher = (SendDispatcher)this.providerD.get();
        RequestTracker requestTracker = (RequestTracker)this.providerE.get();
        OutboxService outboxService = new OutboxService(sendQueue, cryptoService, localEchoRepository, sendDispatcher, requestTracker);
        return outboxService;
    }
}
