package app.request.tracking;

import ot.c_2;

/**
 * The holder class creates the shared instance on first access, yet get() still returns a new
 * RequestTracker each call.
 */
public final class DefaultProvider implements c_2 {

    public static final class InstanceHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override
    public final Object get() {
        return new RequestTracker();
    }
}
