/*
 * Runs the unfiltered backfill query for the Flow built in InfiniteBackfillDaoImpl.observeAll()
 * and turns every cursor row into an InfiniteBackfillChatEntry. Each call() reuses the same
 * RoomSQLiteQuery and the owner's database and closes only its cursor. That lets the Flow invoke
 * the callable again each time the table changes.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InfiniteBackfillQuery implements Callable<List<InfiniteBackfillChatEntry>> {
  /**
   * One query kept for the life of this object; releasing it is left to finalize().
   */
  public final RoomSQLiteQuery query;
  /**
   * DAO whose database handle every call() queries.
   */
  public final InfiniteBackfillDaoImpl owner;

  public InfiniteBackfillQuery(InfiniteBackfillDaoImpl owner, RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }

  /**
   * Reads every row into a new list, empty when the table is empty; unlike the DAO's blocking
   * methods, it makes no check for a suspending transaction.
   */
  @Override
  public List<InfiniteBackfillChatEntry> call() {
    final Cursor _cursor = DBUtil.query(owner.__db, query, false);
    try {
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final int _cursorIndexOfOldestBridgedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "oldest_bridged_message");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfBridgedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bridged_count");
      final int _cursorIndexOfBackfillFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "backfill_finished");
      final int _cursorIndexOfNewestMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "newest_message_date");
      // Sized to the row count before the loop fills it.
      final List<InfiniteBackfillChatEntry> _result = new ArrayList<InfiniteBackfillChatEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // Nonzero is true: 1 gives true, 0 gives false.
        _tmpBackfillFinished = _tmp != 0;
        final long _tmpNewestMessageDate;
        _tmpNewestMessageDate = _cursor.getLong(_cursorIndexOfNewestMessageDate);
        // Same field mapping as InfiniteBackfillDaoImpl.getAll(); keep the two in step when
        // columns change.
        _item = new InfiniteBackfillChatEntry(_tmpThreadId,_tmpOldestBridgedMessage,_tmpCount,_tmpBridgedCount,_tmpBackfillFinished,_tmpNewestMessageDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here. query is not released so the next call can run it again.
      _cursor.close();
    }
  }

  // The query is reused on every call, so it is only released once this callable is collected.
  @Override
  public void finalize() {
    query.release();
  }
}
