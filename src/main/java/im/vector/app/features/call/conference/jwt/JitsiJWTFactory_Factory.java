/*
 * Dagger factory for JitsiJWTFactory, which has no dependencies. create hands out one shared
 * factory held in a nested holder class that loads on first use. get and newInstance build a new
 * JitsiJWTFactory on every call.
 */
package im.vector.app.features.call.conference.jwt;

import dagger.internal.Factory;

public final class JitsiJWTFactory_Factory implements Factory<JitsiJWTFactory> {

    @Override
    public JitsiJWTFactory get() {
        return newInstance();
    }

    public static JitsiJWTFactory_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static JitsiJWTFactory newInstance() {
        return new JitsiJWTFactory();
    }

    public static final class InstanceHolder {
        private static final JitsiJWTFactory_Factory INSTANCE = new JitsiJWTFactory_Factory();

        private InstanceHolder() {
        }

        public static JitsiJWTFactory_Factory getInstance() {
            return INSTANCE;
        }
    }
}
