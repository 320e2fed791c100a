/*
 * Dagger factory that returns a new GlobalRealmMigration on every get call, reached through one
 * shared holder instance.
 */
package app.factory5;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {

    public static final class InstanceHolder {
        public static final SingletonProvider instance = new SingletonProvider();
    }

    @Override
    public Object get() {
        return new GlobalRealmMigration();
    }
}
