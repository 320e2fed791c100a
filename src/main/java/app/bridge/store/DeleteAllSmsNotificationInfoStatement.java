/*
 * Supplies the shared statement that deletes every row of smsnotificationinfo;
 * RoomSmsNotificationInfoDao.clear acquires, runs and releases it within one transaction.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSmsNotificationInfoStatement extends SharedSQLiteStatement {
    public DeleteAllSmsNotificationInfoStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM smsnotificationinfo";
    }
}
