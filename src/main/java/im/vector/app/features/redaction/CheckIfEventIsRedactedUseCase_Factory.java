/*
 * Builds CheckIfEventIsRedactedUseCase from a Session provider. get() asks the provider for a
 * session on each call and creates a new use case, while newInstance takes a session the caller
 * already holds.
 */
package im.vector.app.features.redaction;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

public final class CheckIfEventIsRedactedUseCase_Factory implements Factory<CheckIfEventIsRedactedUseCase> {
    private final Provider<Session> sessionProvider;

    public CheckIfEventIsRedactedUseCase_Factory(Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CheckIfEventIsRedactedUseCase get() {
        // No caching: two get() calls return two separate use case objects.
        return newInstance(sessionProvider.get());
    }

    public static CheckIfEventIsRedactedUseCase_Factory create(Provider<Session> sessionProvider
            ) {
        return new CheckIfEventIsRedactedUseCase_Factory(sessionProvider);
    }

    public static CheckIfEventIsRedactedUseCase newInstance(Session session) {
        return new CheckIfEventIsRedactedUseCase(session);
    }
}
