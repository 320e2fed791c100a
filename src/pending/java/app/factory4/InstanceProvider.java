/*
 * Dagger factory whose get builds a new FactoryInstance on each call; Holder keeps one shared
 * factory.
 */
package app.factory4;

public final class InstanceProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new FactoryInstance();
    }

    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
