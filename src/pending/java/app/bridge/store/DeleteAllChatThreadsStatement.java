package app.bridge.store;

import androidx.room.RoomDatabase;

public final class DeleteAllChatThreadsStatement extends q5.q_2 {
    public DeleteAllChatThreadsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // q5.q_2
    public final String b() {
        // There is no WHERE clause and no parameter, so every row in the table is removed.
        return "DELETE FROM bridgedchatthread";
    }
}
