/*
 * Supplies the shared statement that removes every row of bridgedchatthread, which
 * RoomBridgedChatThreadDao.clear runs inside a single transaction.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllChatThreadsStatement extends SharedSQLiteStatement {
    public DeleteAllChatThreadsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bridgedchatthread";
    }
}
