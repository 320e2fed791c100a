/*
 * Builds StartAppViewModel from an initial state given by the caller, plus an ActiveSessionHolder
 * and a SessionExporterFactory drawn from providers. get queries both providers on every call, so
 * each view model gets whatever the providers return at that moment.
 */
package im.vector.app.features.start;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import im.vector.app.core.dispatchers.SessionExporterFactory;

public final class StartAppViewModel_Factory {
    /**
     * Despite its name, this provider supplies the SessionExporterFactory that newInstance passes
     * as the third constructor argument.
     */
    private final Provider<SessionExporterFactory> dispatchersProvider;
    private final Provider<ActiveSessionHolder> sessionHolderProvider;

    public StartAppViewModel_Factory(Provider<ActiveSessionHolder> sessionHolderProvider, Provider<SessionExporterFactory> dispatchersProvider) {
        this.sessionHolderProvider = sessionHolderProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public StartAppViewModel get(StartAppViewState startAppViewState) {
        // The session holder is fetched first and then the exporter factory, matching
        // newInstance's parameter order.
        return newInstance(startAppViewState, this.sessionHolderProvider.get(), this.dispatchersProvider.get());
    }

    public static StartAppViewModel_Factory create(Provider<ActiveSessionHolder> sessionHolderProvider, Provider<SessionExporterFactory> dispatchersProvider) {
        return new StartAppViewModel_Factory(sessionHolderProvider, dispatchersProvider);
    }

    public static StartAppViewModel newInstance(StartAppViewState startAppViewState, ActiveSessionHolder activeSessionHolder, SessionExporterFactory sessionExporterFactory) {
        return new StartAppViewModel(startAppViewState, activeSessionHolder, sessionExporterFactory);
    }
}
