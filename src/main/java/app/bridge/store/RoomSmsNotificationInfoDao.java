/*
 * Empties the smsnotificationinfo table in a single transaction using the shared
 * DeleteAllSmsNotificationInfoStatement, which is acquired before the transaction starts and
 * released after it ends.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RoomSmsNotificationInfoDao implements SmsNotificationInfoDao {
    public final DeleteAllSmsNotificationInfoStatement clearStatement;
    public final RoomDatabase database;

    public RoomSmsNotificationInfoDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.clearStatement = new DeleteAllSmsNotificationInfoStatement(roomDatabase);
    }

    @Override // app.bridge.store.SmsNotificationInfoDao
    public final void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement goes back only after the commit
            // or rollback has finished, including when the delete throws.
            this.database.endTransaction();
            this.clearStatement.release(acquire);
        }
    }
}
