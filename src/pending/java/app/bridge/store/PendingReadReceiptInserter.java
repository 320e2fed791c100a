package app.bridge.store;

import androidx.room.RoomDatabase;

import app.data.bridge.g_2;
import v5.f_2;

public final class PendingReadReceiptInserter extends g_2 {
  public PendingReadReceiptInserter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String b() {
    // A conflicting row is replaced, so a newer receipt overwrites the stored one instead of
    // failing.
    return "INSERT OR REPLACE INTO `PendingReadReceipt` (`chat_guid`,`read_up_to`,`read_at`) VALUES (?,?,?)";
  }

  @Override
  public void d(final f_2 statement,
      final Object value) {
    // Indices 1 to 3 follow the column list in b().
    final PendingReadReceipt entity = (PendingReadReceipt) value;
    if (entity.chatGuid == null) {
      statement.a1(1);
    } else {
      statement.C0(1, entity.chatGuid);
    }
    if (entity.readUpTo == null) {
      statement.a1(2);
    } else {
      statement.C0(2, entity.readUpTo);
    }
    statement.M0(3, entity.readAt);
  }
}
