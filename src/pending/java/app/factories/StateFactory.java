/*
 * Dagger factory with no dependencies: each get returns a new NetworkState, and Holder.instance
 * holds one shared factory.
 */
package app.factories;

public final class StateFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final StateFactory instance = new StateFactory();
    }

    @Override
    public final Object get() {
        return new NetworkState();
    }
}
