/*
 * Dagger factory whose get() creates a new SessionScope on each call, with one shared factory
 * object kept in InstanceHolder.
 */
package app.di4;

public final class SessionScopeProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new SessionScope();
    }

    public static final class InstanceHolder {
        public static final SessionScopeProvider INSTANCE = new SessionScopeProvider();
    }
}
