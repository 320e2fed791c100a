package app.factories;

import ot.c_2;

public final class ProviderFactory implements c_2 {

    public static final class Holder {
        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override
    public final Object get() {
        // Every call builds a new NetworkProvider, while the factory itself is one shared
        // instance.
        return new NetworkProvider();
    }
}
