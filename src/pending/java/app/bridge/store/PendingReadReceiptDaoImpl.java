package app.bridge.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.bridge.m_2;
import s5.b;
import s5.c_2;
import v5.f_2;

import java.util.ArrayList;

/**
 * Holds read receipts waiting to be sent, keyed in deletes by chat_guid.
 */
public final class PendingReadReceiptDaoImpl implements PendingReadReceiptDao {
  public final RoomDatabase __db;

  public final PendingReadReceiptInserter __insertAdapter;

  public final PendingReadReceiptDeleter __deleteAdapter;

  public final PendingReadReceiptClearer __clearer;

  public PendingReadReceiptDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new PendingReadReceiptInserter(__db);
    this.__deleteAdapter = new PendingReadReceiptDeleter(__db);
    this.__clearer = new PendingReadReceiptClearer(__db);
  }

  @Override
  public void delete(final PendingReadReceipt receipt) {
    this.__db.b();
    this.__db.c();
    try {
      // The deleter matches on chat_guid alone, so every stored receipt for that chat goes,
      // whatever read_up_to and read_at hold.
      this.__deleteAdapter.e(receipt);
      this.__db.l();
    } finally {
      this.__db.i();
    }
  }

  @Override
  public void clear() {
    this.__db.b();
    // The statement comes from the clearer before c() and is handed back in finally after i(),
    // even if y() throws.
    final f_2 stmt = this.__clearer.a();
    this.__db.c();
    try {
      stmt.y();
      this.__db.l();
    } finally {
      this.__db.i();
      this.__clearer.c(stmt);
    }
  }

  @Override
  public void insert(final PendingReadReceipt receipt) {
    this.__db.b();
    this.__db.c();
    try {
      this.__insertAdapter.f(receipt);
      this.__db.l();
    } finally {
      this.__db.i();
    }
  }

  @Override
  public ArrayList<PendingReadReceipt> getAll() {
    // There are no placeholders, hence 0. There is no ORDER BY, so the order of receipts is not
    // fixed.
    final m_2 _statement = m_2.f(0, "SELECT * FROM PendingReadReceipt");
    this.__db.b();
    final Cursor _cursor = c_2.b(this.__db, _statement, false);
    try {
      final int _cursorIndexOfChatGuid = b.b(_cursor, "chat_guid");
      final int _cursorIndexOfReadUpTo = b.b(_cursor, "read_up_to");
      final int _cursorIndexOfReadAt = b.b(_cursor, "read_at");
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
        // The argument order matches the columns: chat_guid, read_up_to, read_at.
        _item = new PendingReadReceipt(_tmpChatGuid,_tmpReadUpTo,_tmpReadAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }
}
