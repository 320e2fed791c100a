/*
 * Dagger factory for the no-argument ReAuthHelper. Each get builds a new helper, while create
 * always returns the one factory kept by InstanceHolder.
 */
package im.vector.app.features.login;

import dagger.internal.Factory;

public final class ReAuthHelper_Factory implements Factory<ReAuthHelper> {
    @Override
    public ReAuthHelper get() {
        return newInstance();
    }

    public static ReAuthHelper_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ReAuthHelper newInstance() {
        return new ReAuthHelper();
    }

    /**
     * Initialized by the JVM on first use, giving one lazily created factory without locking.
     */
    public static final class InstanceHolder {
        private static final ReAuthHelper_Factory INSTANCE = new ReAuthHelper_Factory();

        private InstanceHolder() {}

        public static ReAuthHelper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
