/*
 * Writes a PendingSendResponse as one row of the PendingSendResponse table, replacing any
 * conflicting row. createQuery lists guid, chat_guid, status and message, and bind fills
 * placeholders 1 to 4 in that same order, so reordering either side alone would store values in
 * the wrong columns. RoomPendingSendResponseDao.insert runs it inside a transaction.
 */
package app.bridge.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingSendResponseInsertAdapter extends EntityInsertionAdapter {
    public PendingSendResponseInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        PendingSendResponse pendingSendResponse = (PendingSendResponse) obj;
        String guid = pendingSendResponse.guid;
        // Each of the four string fields follows the same rule: a null field is stored as SQL
        // NULL, which RoomPendingSendResponseDao.getAll reads back as null rather than an empty
        // string.
        if (guid == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, guid);
        }
        String chatGuid = pendingSendResponse.chatGuid;
        if (chatGuid == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, chatGuid);
        }
        String status = pendingSendResponse.status;
        if (status == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, status);
        }
        String message = pendingSendResponse.message;
        if (message == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, message);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `PendingSendResponse` (`guid`,`chat_guid`,`status`,`message`) VALUES (?,?,?,?)";
    }
}
