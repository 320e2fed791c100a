/*
 * Links SMS thread ids to room ids in smsthreadmatrixroomrelation. insert() writes one relation
 * through SmsThreadMatrixInserter in a transaction, replacing any row with a clashing key.
 * findByThreadId() lists every relation recorded for a thread. Both are blocking calls, refused
 * while a suspending transaction is open.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SmsThreadMatrixDaoImpl implements SmsThreadMatrixDao {
    /**
     * Database used for the insert transaction and the lookup query.
     */
    public final RoomDatabase __db;
    /**
     * Insert statement holder created from the same database.
     */
    public final SmsThreadMatrixInserter __insertAdapter;

    public SmsThreadMatrixDaoImpl(final RoomDatabase roomDatabase_) {
        this.__db = roomDatabase_;
        this.__insertAdapter = new SmsThreadMatrixInserter(roomDatabase_);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Returns all rows for the thread, possibly several, in no guaranteed order; an unknown thread
     * gives an empty list, not null.
     */
    @Override
    public ArrayList<SmsThreadMatrixRoomRelation> findByThreadId(final long threadId) {
        // The first argument to acquire matches the number of ? placeholders in the SQL: 1 here, and 0
        // for the queries in this package that have none.
        final RoomSQLiteQuery roomSQLiteQuery_ = RoomSQLiteQuery.acquire("SELECT * FROM smsthreadmatrixroomrelation WHERE thread_id = ?", 1);
        int _argIndex_ = 1;
        roomSQLiteQuery_.bindLong(_argIndex_, threadId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor_ = DBUtil.query(this.__db, roomSQLiteQuery_, false);
        try {
            // Resolved by name, so a missing column throws IllegalArgumentException before any row
            // is read, even for an empty result.
            final int columnIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(cursor_, "room_id");
            final int columnIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(cursor_, "thread_id");
            final int columnIndexOfChatGuid= CursorUtil.getColumnIndexOrThrow(cursor_, "chat_guid");
            final int columnIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor_, "timestamp");
            final ArrayList<SmsThreadMatrixRoomRelation> result_= new ArrayList<>(cursor_.getCount());
            while (cursor_.moveToNext()) {
                final String item_1;
                if (cursor_.isNull(columnIndexOfRoomId)) {
                    item_1 = null;
                } else {
                    item_1 = cursor_.getString(columnIndexOfRoomId);
                }
                final long item_2;
                item_2 = cursor_.getLong(columnIndexOfThreadId);
                final String item_3;
                if (cursor_.isNull(columnIndexOfChatGuid)) {
                    item_3 = null;
                } else {
                    item_3 = cursor_.getString(columnIndexOfChatGuid);
                }
                final long item_4;
                item_4 = cursor_.getLong(columnIndexOfTimestamp);
                // The constructor takes threadId, timestamp, roomId, chatGuid, which is not the
                // column order: item_2 is thread_id, item_4 is timestamp, item_1 is room_id and
                // item_3 is chat_guid.
                final SmsThreadMatrixRoomRelation item_5 = new SmsThreadMatrixRoomRelation(item_2,item_4,item_1, item_3);
                result_.add(item_5);
            }
            return result_;
        } finally {
            cursor_.close();
            roomSQLiteQuery_.release();
        }
    }

    /**
     * Saves one relation; a row with a clashing key is replaced.
     */
    @Override
    public void insert(final SmsThreadMatrixRoomRelation row) {
        // Refused when a suspending transaction is active on the database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // setTransactionSuccessful() is reached only if insert returns normally. endTransaction() in the finally block runs on every path,
        // including when insert throws.
        try {
            this.__insertAdapter.insert(row);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
