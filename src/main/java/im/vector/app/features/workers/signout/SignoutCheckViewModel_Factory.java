/*
 * Builds sign-out check view models from an initial state given at call time, plus a session and a
 * keys exporter taken from their providers each time. Each get returns a new view model.
 */
package im.vector.app.features.workers.signout;

import im.vector.app.features.crypto.keys.KeysExporter;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class SignoutCheckViewModel_Factory {
    /**
     * Fields are declared exporter first, but constructor and factory methods take the session
     * first; only the parameter order matters to callers.
     */
    private final Provider<KeysExporter> keysExporterProvider;
    private final Provider<Session> sessionProvider;

    public SignoutCheckViewModel_Factory(Provider<Session> session, Provider<KeysExporter> keysExporter) {
        this.sessionProvider = session;
        this.keysExporterProvider = keysExporter;
    }

    public static SignoutCheckViewModel_Factory create(Provider<Session> session, Provider<KeysExporter> keysExporter) {
        return new SignoutCheckViewModel_Factory(session, keysExporter);
    }

    /**
     * Static so callers that already hold a session and exporter can build the view model
     * directly.
     */
    public static SignoutCheckViewModel newInstance(SignoutCheckViewState initialState, Session session, KeysExporter keysExporter) {
        return new SignoutCheckViewModel(initialState, session, keysExporter);
    }

    public SignoutCheckViewModel get(SignoutCheckViewState signoutCheckViewState) {
        // Both dependencies are fetched per call, so the providers' scopes decide whether view
        // models share them.
        return newInstance(signoutCheckViewState, this.sessionProvider.get(), this.keysExporterProvider.get());
    }
}
