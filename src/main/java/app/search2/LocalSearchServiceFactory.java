/*
 * Dagger factory that assembles a DefaultLocalSearchService from seven providers. The constructor
 * only stores them, and each get call asks every provider for a value and passes the seven results
 * to a new service, so nothing is cached here.
 */
package app.search2;

import android.content.Context;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.session.localsearch.DefaultLocalSearchService;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import app.di4.SessionComponent;
import app.search.index.DatabaseHolder;
import dagger.internal.Factory;

public final class LocalSearchServiceFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<CryptoService> configProvider;
    public final Provider<org.gallarel.android.sdk.internal.di.WorkManagerProvider> clientProvider;
    public final Provider<org.gallarel.android.sdk.internal.session.localsearch.DefaultSeshatPaginationTask> storeProvider;
    public final Provider<SearchTask> executorProvider;
    public final Provider<ContextTask> taskProvider;
    public final Provider<DatabaseHolder> settingsProvider;

    /**
     * The first argument is the session's context provider; the other six arrive as raw Providers,
     * so their element types are not checked until get uses them.
     */
    public LocalSearchServiceFactory(SessionComponent.ContextProvider contextProvider, Provider configProvider, Provider clientProvider, Provider storeProvider, Provider executorProvider, Provider taskProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
        this.taskProvider = taskProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Providers are read once per call, in field order, which matches the service
        // constructor's parameter order.
        return new DefaultLocalSearchService(contextProvider.get(), configProvider.get(), clientProvider.get(), storeProvider.get(), executorProvider.get(), taskProvider.get(), settingsProvider.get());
    }
}
