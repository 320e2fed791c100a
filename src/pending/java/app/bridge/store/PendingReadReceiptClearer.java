package app.bridge.store;

import androidx.room.RoomDatabase;

import app.data.bridge.q_2;

public final class PendingReadReceiptClearer  extends q_2 {
  public PendingReadReceiptClearer(RoomDatabase db) {
    super(db);
  }

  @Override
  public String b() {
    // There is no WHERE clause, so every pending receipt is removed.
    final String query = "DELETE FROM pendingreadreceipt";
    return query;
  }
}
