/*
 * Supplies the delete statement for a PendingReadReceipt: bind() puts the entity's chat_guid into
 * the single placeholder, so every row with that chat_guid is removed.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingReadReceiptDeleter  extends EntityDeletionOrUpdateAdapter {
  public PendingReadReceiptDeleter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM `PendingReadReceipt` WHERE `chat_guid` = ?";
    return query;
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object value) {
    final PendingReadReceipt entity = (PendingReadReceipt) value;
    // A null chat_guid is bound as SQL NULL, and chat_guid = NULL matches no row, so the delete
    // changes nothing.
    if (entity.chatGuid == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.chatGuid);
    }
  }
}
