package app.bridge.store;

import androidx.room.RoomDatabase;

public final class DeleteAllSmsNotificationInfoStatement extends q5.q_2 {
    public DeleteAllSmsNotificationInfoStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // q5.q_2
    public final String b() {
        // Unconditional delete of every row. Nothing is bound to the statement.
        return "DELETE FROM smsnotificationinfo";
    }
}
