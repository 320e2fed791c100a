/*
 * Dagger factory whose get builds a new ProvidedInstance on every call; Holder keeps one shared
 * factory.
 */
package app.di;

public final class InstanceProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ProvidedInstance();
    }

    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
