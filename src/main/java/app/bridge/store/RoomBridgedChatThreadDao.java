package app.bridge.store;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RoomBridgedChatThreadDao implements BridgedChatThreadDao {
    public final DeleteAllChatThreadsStatement clearStatement;
    public final RoomDatabase database;

    public RoomBridgedChatThreadDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.clearStatement = new DeleteAllChatThreadsStatement(roomDatabase);
    }

    /**
     * Deletes every bridgedchatthread row in one transaction. The statement is taken before the
     * transaction begins and is passed to clearStatement.release after endTransaction, whether the
     * delete succeeds or fails.
     */
    @Override // app.bridge.store.BridgedChatThreadDao
    public final void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Reached only if the delete did not throw. Otherwise endTransaction rolls the
            // transaction back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(acquire);
        }
    }
}
