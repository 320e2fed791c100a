/*
 * Manages backfill progress entries in infinitebackfillchatentry. There are two writes, each in
 * its own transaction: insert-or-replace of one entry through InfiniteBackfillInserter, and a wipe
 * of the whole table through InfiniteBackfillClearer. getAll() is a one-off blocking read of
 * unfinished entries, newest first. observeAll() returns a Flow that re-runs InfiniteBackfillQuery
 * over the whole table whenever Room reports that the table changed.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InfiniteBackfillDaoImpl implements InfiniteBackfillDao {
    /**
     * Database shared by the transactions, the blocking read and the Flow; the Flow reaches it
     * through InfiniteBackfillQuery's owner reference.
     */
    public final RoomDatabase __db;

    public final InfiniteBackfillInserter __insertAdapter;

    /**
     * Shared delete-all statement; each acquire() must be paired with a release() so it can be
     * reused.
     */
    public final InfiniteBackfillClearer clearer;

    public InfiniteBackfillDaoImpl(final RoomDatabase roomDatabase_) {
        this.__db = roomDatabase_;
        this.__insertAdapter = new InfiniteBackfillInserter(roomDatabase_);
        new AtomicBoolean(false);
        this.clearer = new InfiniteBackfillClearer(roomDatabase_);
    }

    /**
     * Removes every entry in one transaction; a failed delete skips setTransactionSuccessful(),
     * and the rollback leaves the table as it was.
     */
    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken from the clearer before beginTransaction() and handed back in finally after endTransaction(),
        // so it goes back even when executeUpdateDelete() throws.
        final SupportSQLiteStatement stmt = this.clearer.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.clearer.release(stmt);
        }
    }

    /**
     * Saves one entry in its own transaction; an entry whose key is already stored replaces the
     * old row.
     */
    @Override
    public void insert(final InfiniteBackfillChatEntry infiniteBackfillChatEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapter.insert(infiniteBackfillChatEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns only entries whose backfill_finished is 0, ordered by newest_message_date
     * descending: dates 100, 300 and 200 come back as 300, 200, 100. An empty or fully finished
     * table gives an empty list, not null.
     */
    @Override
    public ArrayList<InfiniteBackfillChatEntry> getAll() {
        // Zero argument slots because the SQL has no placeholders; the finally block releases the
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM infinitebackfillchatentry where backfill_finished = 0 order by newest_message_date desc", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
            final int _cursorIndexOfOldestBridgedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "oldest_bridged_message");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfBridgedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bridged_count");
            final int _cursorIndexOfBackfillFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "backfill_finished");
            final int _cursorIndexOfNewestMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "newest_message_date");
            // Capacity is set to the row count up front, so adding rows never resizes the list.
            final ArrayList<InfiniteBackfillChatEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InfiniteBackfillChatEntry _item;
                final long _tmpThreadId;
                _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId);
                final String _tmpOldestBridgedMessage;
                if (_cursor.isNull(_cursorIndexOfOldestBridgedMessage)) {
                    _tmpOldestBridgedMessage = null;
                } else {
                    _tmpOldestBridgedMessage = _cursor.getString(_cursorIndexOfOldestBridgedMessage);
                }
                final long _tmpCount;
                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                final long _tmpBridgedCount;
                _tmpBridgedCount = _cursor.getLong(_cursorIndexOfBridgedCount);
                final boolean _tmpBackfillFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBackfillFinished);
                // Always false for rows this query returns, because of the backfill_finished = 0
                // filter.
                _tmpBackfillFinished = _tmp != 0;
                final long _tmpNewestMessageDate;
                _tmpNewestMessageDate = _cursor.getLong(_cursorIndexOfNewestMessageDate);
                // Arguments follow the column order; InfiniteBackfillQuery repeats this mapping,
                // so both must change together.
                _item = new InfiniteBackfillChatEntry(_tmpThreadId,_tmpOldestBridgedMessage,_tmpCount,_tmpBridgedCount,_tmpBackfillFinished, _tmpNewestMessageDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the full table, finished and unfinished entries alike, in no guaranteed order, and
     * emits again after any write Room records against infinitebackfillchatentry, including
     * insert() and clear() here.
     */
    @Override
    public Flow<List<InfiniteBackfillChatEntry>> observeAll() {
        // Acquired once and kept by InfiniteBackfillQuery for every re-run of the Flow, so this
        // method does not release it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM infinitebackfillchatentry", 0);
        // false means each re-run is not wrapped in a transaction; the table name array tells Room
        // which table's changes trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"infinitebackfillchatentry"}, new InfiniteBackfillQuery(this, _statement));
    }
}
