/*
 * Dagger factory that builds a new RequestTracker on every get() call; InstanceHolder keeps one
 * shared factory.
 */
package app.request.tracking;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory {

    public static final class InstanceHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override
    public final Object get() {
        return new RequestTracker();
    }
}
