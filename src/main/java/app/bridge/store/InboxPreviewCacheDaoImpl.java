/*
 * Caches inbox preview rows in the inboxpreviewcache table and reads one back by thread id, chat
 * guid or message guid. The anonymous insertion adapter built in the constructor binds all eight
 * columns for insert(), which writes inside a transaction with insert-or-replace semantics. The
 * three finders share one pattern: bind a single argument, run the SELECT, resolve column
 * positions by name, then map the first row into an InboxPreviewCache or return null. The send
 * status crosses the database as its constant name, converted by the two static helpers at the
 * end, so stored text and InboxMessageStatus constants must stay in step.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.fenlavel.sms.database.models.InboxMessageStatus;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InboxPreviewCacheDaoImpl implements InboxPreviewCacheDao {
    /**
     * Database handle used to open write transactions and to run every lookup query.
     */
    public final RoomDatabase __db;

    /**
     * Adapter defined inline in the constructor; it holds the insert SQL and the bind logic for
     * InboxPreviewCache.
     */
    public final EntityInsertionAdapter __insertAdapter;

    public InboxPreviewCacheDaoImpl(final RoomDatabase roomDatabase_) {
        this.__db = roomDatabase_;
        // Indices 1 to 8 in bind() follow the column list in createQuery(). Reordering either side alone puts
        // values in the wrong columns.
        this.__insertAdapter = new EntityInsertionAdapter(roomDatabase_) {
            @Override
            public String createQuery() {
                // A row that collides on a unique or primary key is replaced, so writing a preview
                // whose key is already stored overwrites the old row.
                return "INSERT OR REPLACE INTO `InboxPreviewCache` (`thread_id`,`chat_guid`,`message_guid`,`recipient_ids`,`preview`,`timestamp`,`send_status`,`is_read`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Called by the adapter's insert() for each entity; the cast expects an
            // InboxPreviewCache, and any other object throws ClassCastException.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final Object value) {
                final InboxPreviewCache entity = (InboxPreviewCache) value;
                // thread_id and timestamp come from primitives and are always bound as numbers;
                // the four string columns may be null and then go in through bindNull.
                statement.bindLong(1, entity.threadId);
                if (entity.chatGuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.chatGuid);
                }
                if (entity.messageGuid == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.messageGuid);
                }
                if (entity.recipientIds == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.recipientIds);
                }
                if (entity.preview == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.preview);
                }
                statement.bindLong(6, entity.timestamp);
                // A null status is stored as SQL NULL; only non-null values reach the converter,
                // whose enum switch would throw NullPointerException on null.
                final InboxMessageStatus _tmp = entity.sendStatus;
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, __InboxMessageStatus_enumToString(_tmp));
                }
                // Read state is stored as 1 for true and 0 for false.
                final int _tmp_1 = entity.isRead ? 1 : 0;
                statement.bindLong(8, _tmp_1);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Writes one preview in its own transaction; if binding or execution throws,
     * setTransactionSuccessful() is skipped and endTransaction() rolls the write back.
     */
    @Override
    public void insert(final InboxPreviewCache inboxPreviewCache) {
        // Blocking write, refused while a suspending transaction is active on the database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapter.insert(inboxPreviewCache);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Looks up the preview for one thread: no matching row gives null, and if several rows match
     * only the first one the cursor yields is returned.
     */
    @Override
    public InboxPreviewCache findByThreadId(final long threadId) {
        // Pooled query with one argument slot; the finally block releases it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM inboxpreviewcache WHERE thread_id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, threadId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Positions are resolved by column name instead of assumed from SELECT *, so column
            // order does not matter, but a renamed or dropped column throws
            // IllegalArgumentException here before any row is read.
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
            final int _cursorIndexOfChatGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_guid");
            final int _cursorIndexOfMessageGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_guid");
            final int _cursorIndexOfRecipientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_ids");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final InboxPreviewCache _result;
            // moveToFirst() is false for an empty result, which becomes the null return below.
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
                // Unlike the string columns above, send_status goes to the converter without an
                // isNull check; the converter maps a null string to a null status.
                _tmp = _cursor.getString(_cursorIndexOfSendStatus);
                // An unrecognized stored name makes the converter throw IllegalArgumentException,
                // which leaves this method once the finally block has closed the cursor and
                // released the query.
                _tmpSendStatus = __InboxMessageStatus_stringToEnum(_tmp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                // Nonzero means read, so a stored 1 gives true and 0 gives false.
                _tmpIsRead = _tmp_1 != 0;
                // Arguments follow the column order; the same mapping is repeated in
                // findByChatGuid and findByMessageGuid, so a schema change has to be made in all
                // three and in bind().
                _result = new InboxPreviewCache(_tmpThreadId,_tmpChatGuid,_tmpMessageGuid,_tmpRecipientIds,_tmpPreview,_tmpTimestamp,_tmpSendStatus, _tmpIsRead);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the preview whose chat_guid equals the argument, or null when none matches.
     */
    @Override
    public InboxPreviewCache findByChatGuid(final String chatGuid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM inboxpreviewcache WHERE chat_guid = ?", 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL, and chat_guid = NULL is never true in SQL, so a
        // null chatGuid yields no row and a null result.
        if (chatGuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chatGuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
            final int _cursorIndexOfChatGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_guid");
            final int _cursorIndexOfMessageGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_guid");
            final int _cursorIndexOfRecipientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_ids");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final InboxPreviewCache _result;
            // Same rule as findByThreadId: first row or null.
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
                // Same conversion as in findByThreadId, including the exception on an unknown
                // stored name.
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
            _statement.release();
        }
    }

    /**
     * Finds the preview whose message_guid equals the argument, or null when none matches.
     */
    @Override
    public InboxPreviewCache findByMessageGuid(final String messageGuid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM inboxpreviewcache WHERE message_guid = ?", 1);
        int _argIndex = 1;
        // As in findByChatGuid, a null messageGuid never matches, because a comparison with NULL
        // is not true.
        if (messageGuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageGuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
            final int _cursorIndexOfChatGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_guid");
            final int _cursorIndexOfMessageGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_guid");
            final int _cursorIndexOfRecipientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_ids");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final InboxPreviewCache _result;
            // First matching row only; an empty result gives null.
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
            _statement.release();
        }
    }

    /**
     * Turns stored status text back into the enum. Null passes through as null; "PENDING",
     * "SUCCESS" and "FAILURE" map to the constants of the same name; anything else, including
     * another letter case such as "pending", throws IllegalArgumentException.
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
     * Inverse of the string-to-enum helper: each constant is stored under its exact name. The
     * argument must not be null, since switching on a null enum throws NullPointerException; the
     * insert binding checks for null before calling.
     */
    private static String __InboxMessageStatus_enumToString(final InboxMessageStatus _value) {
        switch (_value) {
            case PENDING:
                return "PENDING";
            case SUCCESS:
                return "SUCCESS";
            case FAILURE:
                return "FAILURE";
            // A constant added to InboxMessageStatus lands here and fails the insert unless both
            // helpers get a case for it.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }
}
