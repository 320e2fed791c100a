/*
 * Dagger factory for HomeServerConnectionConfigFactory, whose constructor takes no arguments. Each
 * call to get builds a new instance. create always returns the single factory held by
 * InstanceHolder, so no state is shared between the objects it makes.
 */
package im.vector.app.features.login;

import dagger.internal.Factory;

public final class HomeServerConnectionConfigFactory_Factory implements Factory<HomeServerConnectionConfigFactory> {
    @Override
    public HomeServerConnectionConfigFactory get() {
        return newInstance();
    }

    public static HomeServerConnectionConfigFactory_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static HomeServerConnectionConfigFactory newInstance() {
        return new HomeServerConnectionConfigFactory();
    }

    /**
     * The JVM initializes this nested class on the first getInstance call, which gives one lazily
     * made factory without locking.
     */
    public static final class InstanceHolder {
        private static final HomeServerConnectionConfigFactory_Factory INSTANCE = new HomeServerConnectionConfigFactory_Factory();

        private InstanceHolder() {}

        public static HomeServerConnectionConfigFactory_Factory getInstance() {
            return INSTANCE;
        }
    }
}
