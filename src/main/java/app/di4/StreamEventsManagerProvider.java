/*
 * Dagger factory that builds a new StreamEventsManager on every get() call; InstanceHolder keeps
 * one shared factory object.
 */
package app.di4;

import org.gallarel.android.sdk.internal.session.StreamEventsManager;

public final class StreamEventsManagerProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new StreamEventsManager();
    }

    public static final class InstanceHolder {
        public static final StreamEventsManagerProvider INSTANCE = new StreamEventsManagerProvider();
    }
}
