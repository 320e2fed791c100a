/*
 * Dagger factory for PolicyController, which takes no dependencies. The factory itself is a lazily
 * created singleton held in InstanceHolder, while get and newInstance build a new controller on
 * every call.
 */
package im.vector.app.features.login.terms;

import dagger.internal.Factory;

public final class PolicyController_Factory implements Factory<PolicyController> {

    public static PolicyController_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static PolicyController newInstance() {
        return new PolicyController();
    }

    @Override
    public PolicyController get() {
        return newInstance();
    }

    public static final class InstanceHolder {

        private static final PolicyController_Factory INSTANCE = new PolicyController_Factory();

        private InstanceHolder() {
        }

        public static PolicyController_Factory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
