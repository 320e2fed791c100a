package app.request.tracking;

import ot.c_2;

/**
 * Shared through the holder instance; each get() builds a new FallbackRequestTracker.
 */
public final class FallbackProvider implements c_2 {

    public static final class InstanceHolder {
        public static final FallbackProvider INSTANCE = new FallbackProvider();
    }

    @Override
    public final Object get() {
        return new FallbackRequestTracker();
    }
}
