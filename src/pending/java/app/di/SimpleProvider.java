/*
 * Dagger factory whose get returns a new SimpleInstance on each call; Holder keeps one shared
 * factory.
 */
package app.di;

public final class SimpleProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new SimpleInstance();
    }

    public static final class Holder {
        public static final SimpleProvider INSTANCE = new SimpleProvider();
    }
}
