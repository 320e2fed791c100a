/*
 * Keeps read receipts waiting to be sent in the PendingReadReceipt table. insert() replaces rows
 * on key clashes, delete() removes rows sharing a receipt's chat_guid, and clear() empties the
 * table. Each of these writes runs in its own transaction on the shared database. getAll() reads
 * every row back as a list in no guaranteed order.
 */
package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class PendingReadReceiptDaoImpl implements PendingReadReceiptDao {
  public final RoomDatabase __db;

  public final PendingReadReceiptInserter __insertAdapter;

  /**
   * Deletes by chat_guid only, so the other fields of the receipt passed to delete() play no part.
   */
  public final PendingReadReceiptDeleter __deleteAdapter;

  public final PendingReadReceiptClearer __clearer;

  public PendingReadReceiptDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new PendingReadReceiptInserter(__db);
    this.__deleteAdapter = new PendingReadReceiptDeleter(__db);
    this.__clearer = new PendingReadReceiptClearer(__db);
  }

  /**
   * Removes every row whose chat_guid equals the receipt's; a receipt with a null chat_guid
   * matches nothing, because a comparison with NULL is never true.
   */
  @Override
  public void delete(final PendingReadReceipt receipt) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle() binds this one entity into the delete statement and runs it.
      this.__deleteAdapter.handle(receipt);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.__db.assertNotSuspendingTransaction();
    // The statement comes from the clearer before beginTransaction() and is handed back in finally after endTransaction(),
    // even if executeUpdateDelete() throws.
    final SupportSQLiteStatement stmt = this.__clearer.acquire();
    this.__db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__clearer.release(stmt);
    }
  }

  /**
   * Saves one receipt in a transaction; a clash on a unique or primary key replaces the stored
   * row.
   */
  @Override
  public void insert(final PendingReadReceipt receipt) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertAdapter.insert(receipt);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns all stored receipts, or an empty list when there are none.
   */
  @Override
  public ArrayList<PendingReadReceipt> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PendingReadReceipt", 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfChatGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_guid");
      final int _cursorIndexOfReadUpTo = CursorUtil.getColumnIndexOrThrow(_cursor, "read_up_to");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final ArrayList<PendingReadReceipt> _result = new ArrayList<PendingReadReceipt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingReadReceipt _item;
        final String _tmpChatGuid;
        if (_cursor.isNull(_cursorIndexOfChatGuid)) {
          _tmpChatGuid = null;
        } else {
          _tmpChatGuid = _cursor.getString(_cursorIndexOfChatGuid);
        }
        final String _tmpReadUpTo;
        if (_cursor.isNull(_cursorIndexOfReadUpTo)) {
          _tmpReadUpTo = null;
        } else {
          _tmpReadUpTo = _cursor.getString(_cursorIndexOfReadUpTo);
        }
        final long _tmpReadAt;
        _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt);
        // Arguments follow the column order: chat_guid, read_up_to, read_at.
        _item = new PendingReadReceipt(_tmpChatGuid,_tmpReadUpTo,_tmpReadAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
