package im.vector.app.features.login;

import ot.c_2;

/**
 * Each get() builds a new ReAuthHelper. Only the factory itself exists as a single instance.
 */
public final class ReAuthHelper_Factory implements c_2<ReAuthHelper> {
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

    public static final class InstanceHolder {
        private static final ReAuthHelper_Factory INSTANCE = new ReAuthHelper_Factory();

        private InstanceHolder() {}

        public static ReAuthHelper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
