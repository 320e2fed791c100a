/*
 * A Room-backed PendingRecipientUpdateDao that only holds the database it was built with.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;

public final class RoomPendingRecipientUpdateDao implements PendingRecipientUpdateDao {
    public final RoomDatabase database;

    public RoomPendingRecipientUpdateDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }
}
