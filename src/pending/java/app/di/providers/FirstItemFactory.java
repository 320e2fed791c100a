/*
 * Dagger factory that builds a new FirstItem on every get() call, shared through the holder's
 * single INSTANCE.
 */
package app.di.providers;

import dagger.internal.Factory;

public final class FirstItemFactory implements Factory {

    public static final class FirstItemHolder {
        public static final FirstItemFactory INSTANCE = new FirstItemFactory();
    }

    @Override
    public final Object get() {
        return new FirstItem();
    }
}
