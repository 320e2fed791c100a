/*
 * Binds one BridgedMessage into the four-placeholder insert-or-replace statement on the
 * BridgedMessage table, so a conflicting row is replaced rather than rejected. bind fills the
 * placeholders in the same column order that createQuery lists, so the two must change together.
 */
package app.bridge.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BridgedMessageInsertAdapter extends EntityInsertionAdapter {
    public BridgedMessageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        BridgedMessage bridgedMessage = (BridgedMessage) obj;
        String chatGuid = bridgedMessage.chatGuid;
        if (chatGuid == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, chatGuid);
        }
        supportSQLiteStatement.bindLong(2, bridgedMessage.messageId);
        // The boolean is stored as an integer, 1 for MMS and 0 otherwise, which is what the is_mms
        // = 1 and is_mms = 0 filters in RoomBridgedMessageDao match.
        supportSQLiteStatement.bindLong(3, bridgedMessage.isMms ? 1L : 0L);
        String eventId = bridgedMessage.eventId;
        if (eventId == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, eventId);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `BridgedMessage` (`chat_guid`,`message_id`,`is_mms`,`event_id`) VALUES (?,?,?,?)";
    }
}
