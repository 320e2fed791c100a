package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.fenlavel.sms.database.models.InboxMessageStatus;

import app.data.bridge.g_2;
import app.data.bridge.m_2;
import s5.b;
import s5.c_2;
import v5.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each of the three lookups returns at most one preview, the first matching row, or null when none
 * match.
 */
public final class InboxPreviewCacheDaoImpl implements InboxPreviewCacheDao {
    public final RoomDatabase __db;

    public final g_2 __insertAdapter;

    public InboxPreviewCacheDaoImpl(final RoomDatabase roomDatabase_) {
        this.__db = roomDatabase_;
        // Indices 1 to 8 in d() follow the column list in b(). Reordering either side alone puts
        // values in the wrong columns.
        this.__insertAdapter = new g_2(roomDatabase_) {
            @Override
            public String b() {
                // A row that conflicts on a unique key is replaced, so a repeated insert
                // overwrites the stored preview.
                return "INSERT OR REPLACE INTO `InboxPreviewCache` (`thread_id`,`chat_guid`,`message_guid`,`recipient_ids`,`preview`,`timestamp`,`send_status`,`is_read`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(final f_2 statement,
                    final Object value) {
                final InboxPreviewCache entity = (InboxPreviewCache) value;
                statement.M0(1, entity.threadId);
                if (entity.chatGuid == null) {
                    statement.a1(2);
                } else {
                    statement.C0(2, entity.chatGuid);
                }
                if (entity.messageGuid == null) {
                    statement.a1(3);
                } else {
                    statement.C0(3, entity.messageGuid);
                }
                if (entity.recipientIds == null) {
                    statement.a1(4);
                } else {
                    statement.C0(4, entity.recipientIds);
                }
                if (entity.preview == null) {
                    statement.a1(5);
                } else {
                    statement.C0(5, entity.preview);
                }
                statement.M0(6, entity.timestamp);
                // A null status is stored without going through the converter. A switch on a null
                // enum throws NullPointerException before reaching any case.
                final InboxMessageStatus _tmp = entity.sendStatus;
                if (_tmp == null) {
                    statement.a1(7);
                } else {
                    // The stored text is the constant's exact name. It must match a case in
                    // __InboxMessageStatus_stringToEnum, or the row cannot be read back.
                    statement.C0(7, __InboxMessageStatus_enumToString(_tmp));
                }
                // isRead is stored as 1 or 0. The finders treat any nonzero value as read.
                final int _tmp_1 = entity.isRead ? 1 : 0;
                statement.M0(8, _tmp_1);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final InboxPreviewCache inboxPreviewCache) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapter.f(inboxPreviewCache);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public InboxPreviewCache findByThreadId(final long threadId) {
        final m_2 _statement = m_2.f(1, "SELECT * FROM inboxpreviewcache WHERE thread_id = ?");
        int _argIndex = 1;
        _statement.M0(_argIndex, threadId);
        __db.b();
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfThreadId = b.b(_cursor, "thread_id");
            final int _cursorIndexOfChatGuid = b.b(_cursor, "chat_guid");
            final int _cursorIndexOfMessageGuid = b.b(_cursor, "message_guid");
            final int _cursorIndexOfRecipientIds = b.b(_cursor, "recipient_ids");
            final int _cursorIndexOfPreview = b.b(_cursor, "preview");
            final int _cursorIndexOfTimestamp = b.b(_cursor, "timestamp");
            final int _cursorIndexOfSendStatus = b.b(_cursor, "send_status");
            final int _cursorIndexOfIsRead = b.b(_cursor, "is_read");
            final InboxPreviewCache _result;
            // The query has no ORDER BY. If several rows share a thread_id, which one comes first
            // is not fixed.
            if (_cursor.moveToFirst()) {
                final long _tmpThreadId;
                _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId);
                final String _tmpChatGuid;
                if (_cursor.isNull(_cursorIndexOfChatGuid)) {
                    _tmpChatGuid = null;
                } else {
                    _tmpChatGuid = _cursor.getString(_cursorIndexOfChatGuid);
                }
                final String _tmpMessageGuid;
                if (_cursor.isNull(_cursorIndexOfMessageGuid)) {
                    _tmpMessageGuid = null;
                } else {
                    _tmpMessageGuid = _cursor.getString(_cursorIndexOfMessageGuid);
                }
                final String _tmpRecipientIds;
                if (_cursor.isNull(_cursorIndexOfRecipientIds)) {
                    _tmpRecipientIds = null;
                } else {
                    _tmpRecipientIds = _cursor.getString(_cursorIndexOfRecipientIds);
                }
                final String _tmpPreview;
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _tmpPreview = null;
                } else {
                    _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final InboxMessageStatus _tmpSendStatus;
                final String _tmp;
                // There is no isNull check on send_status. The converter maps null to null and
                // throws for text it does not know.
                _tmp = _cursor.getString(_cursorIndexOfSendStatus);
                // Unknown status text, for example "pending" in lower case, throws
                // IllegalArgumentException out of this method. The finally block still closes the
                // cursor.
                _tmpSendStatus = __InboxMessageStatus_stringToEnum(_tmp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                _result = new InboxPreviewCache(_tmpThreadId,_tmpChatGuid,_tmpMessageGuid,_tmpRecipientIds,_tmpPreview,_tmpTimestamp,_tmpSendStatus, _tmpIsRead);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }

    @Override
    public InboxPreviewCache findByChatGuid(final String chatGuid) {
        final m_2 _statement = m_2.f(1, "SELECT * FROM inboxpreviewcache WHERE chat_guid = ?");
        int _argIndex = 1;
        if (chatGuid == null) {
            _statement.a1(_argIndex);
        } else {
            _statement.C0(_argIndex, chatGuid);
        }
        __db.b();
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfThreadId = b.b(_cursor, "thread_id");
            final int _cursorIndexOfChatGuid = b.b(_cursor, "chat_guid");
            final int _cursorIndexOfMessageGuid = b.b(_cursor, "message_guid");
            final int _cursorIndexOfRecipientIds = b.b(_cursor, "recipient_ids");
            final int _cursorIndexOfPreview = b.b(_cursor, "preview");
            final int _cursorIndexOfTimestamp = b.b(_cursor, "timestamp");
            final int _cursorIndexOfSendStatus = b.b(_cursor, "send_status");
            final int _cursorIndexOfIsRead = b.b(_cursor, "is_read");
            final InboxPreviewCache _result;
            // The query has no ORDER BY. When more than one row has this chat_guid, which one is
            // returned is not fixed.
            if (_cursor.moveToFirst()) {
                final long _tmpThreadId;
                _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId);
                final String _tmpChatGuid;
                if (_cursor.isNull(_cursorIndexOfChatGuid)) {
                    _tmpChatGuid = null;
                } else {
                    _tmpChatGuid = _cursor.getString(_cursorIndexOfChatGuid);
                }
                final String _tmpMessageGuid;
                if (_cursor.isNull(_cursorIndexOfMessageGuid)) {
                    _tmpMessageGuid = null;
                } else {
                    _tmpMessageGuid = _cursor.getString(_cursorIndexOfMessageGuid);
                }
                final String _tmpRecipientIds;
                if (_cursor.isNull(_cursorIndexOfRecipientIds)) {
                    _tmpRecipientIds = null;
                } else {
                    _tmpRecipientIds = _cursor.getString(_cursorIndexOfRecipientIds);
                }
                final String _tmpPreview;
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _tmpPreview = null;
                } else {
                    _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final InboxMessageStatus _tmpSendStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSendStatus);
                // An unrecognised send_status makes the whole lookup throw, not just drop the
                // status.
                _tmpSendStatus = __InboxMessageStatus_stringToEnum(_tmp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                _result = new InboxPreviewCache(_tmpThreadId,_tmpChatGuid,_tmpMessageGuid,_tmpRecipientIds,_tmpPreview,_tmpTimestamp,_tmpSendStatus, _tmpIsRead);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }

    @Override
    public InboxPreviewCache findByMessageGuid(final String messageGuid) {
        final m_2 _statement = m_2.f(1, "SELECT * FROM inboxpreviewcache WHERE message_guid = ?");
        int _argIndex = 1;
        if (messageGuid == null) {
            _statement.a1(_argIndex);
        } else {
            _statement.C0(_argIndex, messageGuid);
        }
        __db.b();
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
            final int _cursorIndexOfThreadId = b.b(_cursor, "thread_id");
            final int _cursorIndexOfChatGuid = b.b(_cursor, "chat_guid");
            final int _cursorIndexOfMessageGuid = b.b(_cursor, "message_guid");
            final int _cursorIndexOfRecipientIds = b.b(_cursor, "recipient_ids");
            final int _cursorIndexOfPreview = b.b(_cursor, "preview");
            final int _cursorIndexOfTimestamp = b.b(_cursor, "timestamp");
            final int _cursorIndexOfSendStatus = b.b(_cursor, "send_status");
            final int _cursorIndexOfIsRead = b.b(_cursor, "is_read");
            final InboxPreviewCache _result;
            // As in the other finders, only the first row is used, and no match returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpThreadId;
                _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId);
                final String _tmpChatGuid;
                if (_cursor.isNull(_cursorIndexOfChatGuid)) {
                    _tmpChatGuid = null;
                } else {
                    _tmpChatGuid = _cursor.getString(_cursorIndexOfChatGuid);
                }
                final String _tmpMessageGuid;
                if (_cursor.isNull(_cursorIndexOfMessageGuid)) {
                    _tmpMessageGuid = null;
                } else {
                    _tmpMessageGuid = _cursor.getString(_cursorIndexOfMessageGuid);
                }
                final String _tmpRecipientIds;
                if (_cursor.isNull(_cursorIndexOfRecipientIds)) {
                    _tmpRecipientIds = null;
                } else {
                    _tmpRecipientIds = _cursor.getString(_cursorIndexOfRecipientIds);
                }
                final String _tmpPreview;
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _tmpPreview = null;
                } else {
                    _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final InboxMessageStatus _tmpSendStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSendStatus);
                // An unrecognised send_status makes this lookup throw IllegalArgumentException.
                _tmpSendStatus = __InboxMessageStatus_stringToEnum(_tmp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                _result = new InboxPreviewCache(_tmpThreadId,_tmpChatGuid,_tmpMessageGuid,_tmpRecipientIds,_tmpPreview,_tmpTimestamp,_tmpSendStatus, _tmpIsRead);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }

    /**
     * Matching is exact and case-sensitive. Null maps to null, and any other unknown text throws,
     * so a bad stored value fails every finder that reads that row.
     */
    public static InboxMessageStatus __InboxMessageStatus_stringToEnum(
            final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "PENDING":
                return InboxMessageStatus.PENDING;
            case "SUCCESS":
                return InboxMessageStatus.SUCCESS;
            case "FAILURE":
                return InboxMessageStatus.FAILURE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Callers must pass a non-null value, because a null enum throws NullPointerException at the
     * switch. A new InboxMessageStatus constant without a case here throws on insert through
     * default.
     */
    private static String __InboxMessageStatus_enumToString(final InboxMessageStatus _value) {
        switch (_value) {
            case PENDING:
                return "PENDING";
            case SUCCESS:
                return "SUCCESS";
            case FAILURE:
                return "FAILURE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }
}
