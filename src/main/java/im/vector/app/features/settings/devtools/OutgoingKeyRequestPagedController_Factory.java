/*
 * Factory for OutgoingKeyRequestPagedController, which needs no dependencies, so one shared
 * factory instance serves every caller.
 */
package im.vector.app.features.settings.devtools;

import dagger.internal.Factory;

public final class OutgoingKeyRequestPagedController_Factory implements Factory<OutgoingKeyRequestPagedController> {

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first used, which class initialization makes lazy and
         * thread-safe without explicit locking.
         */
        private static final OutgoingKeyRequestPagedController_Factory INSTANCE = new OutgoingKeyRequestPagedController_Factory();

        private InstanceHolder() {
        }

        public static OutgoingKeyRequestPagedController_Factory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public OutgoingKeyRequestPagedController get() {
        // The factory is shared, but each get still returns a new controller.
        return newInstance();
    }

    public static OutgoingKeyRequestPagedController_Factory create() {
        // Always returns the same holder instance instead of allocating a factory.
        return InstanceHolder.getInstance();
    }

    public static OutgoingKeyRequestPagedController newInstance() {
        return new OutgoingKeyRequestPagedController();
    }
}
