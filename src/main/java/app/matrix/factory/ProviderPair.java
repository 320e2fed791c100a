/*
 * Bundles the two javax.inject providers that RoomAccountDataFactory reads: one for the room
 * account-data source and one for the update task.
 */
package app.matrix.factory;

import javax.inject.Provider;

public final class ProviderPair {
    public final Provider dataSourceProvider;
    public final Provider taskProvider;

    public ProviderPair(Provider provider, Provider provider2) {
        this.dataSourceProvider = provider;
        this.taskProvider = provider2;
    }
}
