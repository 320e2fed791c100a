/*
 * Supplies the insert-or-replace statement for PendingReadReceipt and binds an entity's three
 * fields to it in column order.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingReadReceiptInserter extends EntityInsertionAdapter {
  public PendingReadReceiptInserter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // On a unique or primary key clash, the stored row is replaced with the new values instead of
    // the insert failing.
    return "INSERT OR REPLACE INTO `PendingReadReceipt` (`chat_guid`,`read_up_to`,`read_at`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement,
      final Object value) {
    // Indices 1 to 3 follow the column list in createQuery().
    final PendingReadReceipt entity = (PendingReadReceipt) value;
    if (entity.chatGuid == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.chatGuid);
    }
    if (entity.readUpTo == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.readUpTo);
    }
    // read_at comes from a primitive and is always bound; the two strings may be null.
    statement.bindLong(3, entity.readAt);
  }
}
