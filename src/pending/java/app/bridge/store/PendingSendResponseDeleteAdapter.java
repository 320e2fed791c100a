package app.bridge.store;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingSendResponseDeleteAdapter extends q5.g_2 {
    public PendingSendResponseDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // q5.g_2
    public final void d(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String guid = ((PendingSendResponse) obj).guid;
        if (guid == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, guid);
        }
    }

    @Override // q5.g_2
    public final String b() {
        return "DELETE FROM `PendingSendResponse` WHERE `guid` = ?";
    }
}
