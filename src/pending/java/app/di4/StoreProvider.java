/*
 * Dagger factory whose get() creates a new AppComponent on each call, with one shared factory
 * object in InstanceHolder.
 */
package app.di4;

public final class StoreProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new AppComponent();
    }

    public static final class InstanceHolder {
        public static final StoreProvider INSTANCE = new StoreProvider();
    }
}
