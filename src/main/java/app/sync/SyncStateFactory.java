/*
 * Dagger factory with no dependencies: each get builds a fresh SyncSequencer, and Holder.instance
 * holds one shared factory.
 */
package app.sync;

public final class SyncStateFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final SyncStateFactory instance = new SyncStateFactory();
    }

    @Override
    public final Object get() {
        return new SyncSequencer();
    }
}
