/*
 * Reusable statement that deletes every row from pendingreadreceipt, acquired and released by
 * PendingReadReceiptDaoImpl.clear().
 */
package app.bridge.store;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class PendingReadReceiptClearer  extends SharedSQLiteStatement {
  public PendingReadReceiptClearer(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM pendingreadreceipt";
    return query;
  }
}
