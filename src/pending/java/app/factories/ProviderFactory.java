/*
 * Dagger factory with no dependencies: each get returns a new NetworkProvider, and Holder.instance
 * holds one shared factory.
 */
package app.factories;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {

    public static final class Holder {
        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new NetworkProvider();
    }
}
