package app.bridge.store;

import androidx.room.RoomDatabase;

public final class DeleteAllBridgedMessagesStatement extends q5.q_2 {
    public DeleteAllBridgedMessagesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // q5.q_2
    public final String b() {
        // There is no WHERE clause, so every bridged message is removed, SMS and MMS alike.
        return "DELETE FROM bridgedmessage";
    }
}
