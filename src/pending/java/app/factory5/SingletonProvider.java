package app.factory5;

import ot.c_2;

public final class SingletonProvider implements c_2 {

    public static final class InstanceHolder {
        public static final SingletonProvider instance = new SingletonProvider();
    }

    @Override
    public Object get() {
        // Each call returns a new GlobalRealmMigration; only this factory is shared.
        return new GlobalRealmMigration();
    }
}
