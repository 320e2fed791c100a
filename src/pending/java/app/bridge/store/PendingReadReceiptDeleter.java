package app.bridge.store;

import androidx.room.RoomDatabase;

import app.data.bridge.g_2;
import v5.f_2;

public final class PendingReadReceiptDeleter  extends g_2 {
  public PendingReadReceiptDeleter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String b() {
    // Only chat_guid is compared. The other fields of the passed receipt play no part in which
    // rows are deleted.
    final String query = "DELETE FROM `PendingReadReceipt` WHERE `chat_guid` = ?";
    return query;
  }

  @Override
  public void d(final f_2 statement, final Object value) {
    final PendingReadReceipt entity = (PendingReadReceipt) value;
    if (entity.chatGuid == null) {
      statement.a1(1);
    } else {
      statement.C0(1, entity.chatGuid);
    }
  }
}
