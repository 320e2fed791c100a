/*
 * Dagger factory that builds a new SecondItem on every get() call, shared through the holder's
 * single INSTANCE.
 */
package app.di.providers;

import dagger.internal.Factory;

public final class SecondItemFactory implements Factory {
    @Override
    public final Object get() {
        return new SecondItem();
    }

    public static final class SecondItemHolder {
        public static final SecondItemFactory INSTANCE = new SecondItemFactory();
    }
}
