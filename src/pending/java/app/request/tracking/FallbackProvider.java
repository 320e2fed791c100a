/*
 * Dagger factory returning a fresh FallbackRequestTracker per get() call; InstanceHolder keeps one
 * shared factory instance.
 */
package app.request.tracking;

import dagger.internal.Factory;

public final class FallbackProvider implements Factory {

    public static final class InstanceHolder {
        public static final FallbackProvider INSTANCE = new FallbackProvider();
    }

    @Override
    public final Object get() {
        return new FallbackRequestTracker();
    }
}
