/*
 * Builds the call view model from a state the caller passes in, plus a session and a Jitsi service
 * read from providers on each get. It implements no Dagger Factory because the state is only known
 * at runtime. JitsiCallViewModel_Factory_Impl forwards its create calls to get.
 */
package im.vector.app.features.call.conference;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class JitsiCallViewModel_Factory {
    private final Provider<JitsiService> jitsiServiceProvider;
    private final Provider<Session> sessionProvider;

    /**
     * The constructor takes the session before the service, while newInstance takes state,
     * session, service; keep callers in these orders.
     */
    public JitsiCallViewModel_Factory(Provider<Session> sessionProvider, Provider<JitsiService> jitsiServiceProvider) {
        this.sessionProvider = sessionProvider;
        this.jitsiServiceProvider = jitsiServiceProvider;
    }

    public JitsiCallViewModel get(JitsiCallViewState jitsiCallViewState) {
        return newInstance(jitsiCallViewState, this.sessionProvider.get(), this.jitsiServiceProvider.get());
    }

    public static JitsiCallViewModel_Factory create(Provider<Session> sessionProvider, Provider<JitsiService> jitsiServiceProvider) {
        return new JitsiCallViewModel_Factory(sessionProvider, jitsiServiceProvider);
    }

    public static JitsiCallViewModel newInstance(JitsiCallViewState jitsiCallViewState, Session session, JitsiService jitsiService) {
        return new JitsiCallViewModel(jitsiCallViewState, session, jitsiService);
    }
}
