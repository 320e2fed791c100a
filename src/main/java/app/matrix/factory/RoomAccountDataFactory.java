/*
 * Builds a RoomAccountDataUpdater for a given room id, taking its data source and update task from
 * the shared ProviderPair.
 */
package app.matrix.factory;

import org.gallarel.android.sdk.internal.session.room.accountdata.RoomAccountDataDataSource;

public final class RoomAccountDataFactory implements RoomAccountDataUpdater.Factory {
    public final ProviderPair factory;

    public RoomAccountDataFactory(ProviderPair providerPair) {
        this.factory = providerPair;
    }

    @Override
    public final RoomAccountDataUpdater create(String roomId) {
        // Both providers are asked on every create call, and their raw results are cast, so a
        // provider bound to the wrong type fails here with ClassCastException.
        ProviderPair providers = this.factory;
        RoomAccountDataDataSource dataSource = (RoomAccountDataDataSource) providers.dataSourceProvider.get();
        UpdateRoomAccountDataTask task = (UpdateRoomAccountDataTask) providers.taskProvider.get();
        return new RoomAccountDataUpdater(roomId, dataSource, task);
    }
}
