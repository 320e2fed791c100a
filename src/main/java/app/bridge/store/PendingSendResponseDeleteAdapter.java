/*
 * Deletes one PendingSendResponse row matched by guid: bind puts the entity's guid into the single
 * placeholder of the DELETE, and RoomPendingSendResponseDao.delete drives it through handle inside
 * a transaction.
 */
package app.bridge.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingSendResponseDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public PendingSendResponseDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String guid = ((PendingSendResponse) obj).guid;
        // A null guid binds SQL NULL, and since guid = NULL is never true in SQL, such a call
        // removes no row.
        if (guid == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, guid);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `PendingSendResponse` WHERE `guid` = ?";
    }
}
