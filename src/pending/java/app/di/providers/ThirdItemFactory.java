/*
 * Dagger factory that builds a new ThirdItem on every get() call, shared through the holder's
 * single INSTANCE.
 */
package app.di.providers;

import dagger.internal.Factory;

public final class ThirdItemFactory implements Factory {

    public static final class ThirdItemHolder {
        public static final ThirdItemFactory INSTANCE = new ThirdItemFactory();
    }

    @Override
    public final Object get() {
        return new ThirdItem();
    }
}
