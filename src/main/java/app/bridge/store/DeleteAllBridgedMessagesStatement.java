/*
 * Supplies the shared statement that deletes every row of bridgedmessage;
 * RoomBridgedMessageDao.clear acquires, runs and releases it.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllBridgedMessagesStatement extends SharedSQLiteStatement {
    public DeleteAllBridgedMessagesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bridgedmessage";
    }
}
