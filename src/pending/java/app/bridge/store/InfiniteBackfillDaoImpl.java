package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.a_2;

import app.data.bridge.m_2;
import s5.b;
import s5.c_2;
import v5.f_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * getAll returns only unfinished entries, newest first. observeAll covers every row.
 */
public final class InfiniteBackfillDaoImpl implements InfiniteBackfillDao {
    public final RoomDatabase __db;

    public final InfiniteBackfillInserter __insertAdapter;

    public final InfiniteBackfillClearer clearer;

    public InfiniteBackfillDaoImpl(final RoomDatabase roomDatabase_) {
        this.__db = roomDatabase_;
        this.__insertAdapter = new InfiniteBackfillInserter(roomDatabase_);
        new AtomicBoolean(false);
        this.clearer = new InfiniteBackfillClearer(roomDatabase_);
    }

    @Override
    public void clear() {
        this.__db.b();
        // The statement is taken from the clearer before c() and handed back in finally after i(),
        // so it goes back even when y() throws.
        final f_2 stmt = this.clearer.a();
        this.__db.c();
        try {
            stmt.y();
            this.__db.l();
        } finally {
            this.__db.i();
            this.clearer.c(stmt);
        }
    }

    @Override
    public void insert(final InfiniteBackfillChatEntry infiniteBackfillChatEntry) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapter.f(infiniteBackfillChatEntry);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public ArrayList<InfiniteBackfillChatEntry> getAll() {
        // A count of 0 matches the absence of placeholders in this SQL.
        final m_2 _statement = m_2.f(
                0,"SELECT * FROM infinitebackfillchatentry where backfill_finished = 0 order by newest_message_date desc");
        this.__db.b();
        final Cursor _cursor = c_2.b(this.__db, _statement, false);
        try {
            final int _cursorIndexOfThreadId = b.b(_cursor, "thread_id");
            final int _cursorIndexOfOldestBridgedMessage = b.b(_cursor, "oldest_bridged_message");
            final int _cursorIndexOfCount = b.b(_cursor, "count");
            final int _cursorIndexOfBridgedCount = b.b(_cursor, "bridged_count");
            final int _cursorIndexOfBackfillFinished = b.b(_cursor, "backfill_finished");
            final int _cursorIndexOfNewestMessageDate = b.b(_cursor, "newest_message_date");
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
                // Any nonzero value counts as finished.
                _tmpBackfillFinished = _tmp != 0;
                final long _tmpNewestMessageDate;
                _tmpNewestMessageDate = _cursor.getLong(_cursorIndexOfNewestMessageDate);
                _item = new InfiniteBackfillChatEntry(_tmpThreadId,_tmpOldestBridgedMessage,_tmpCount,_tmpBridgedCount,_tmpBackfillFinished, _tmpNewestMessageDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }

    @Override
    public qy.n_2 observeAll() {
        // Unlike getAll, there is no filter or ordering here: finished entries are included and
        // row order is not fixed.
        final m_2 _statement = m_2.f(0, "SELECT * FROM infinitebackfillchatentry");
        // _statement is not released in this method. InfiniteBackfillQuery keeps it and runs it on
        // each call.
        return a_2.a(__db, new String[] {"infinitebackfillchatentry"}, new InfiniteBackfillQuery(this, _statement));
    }
}
