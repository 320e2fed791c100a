/*
 * Supplies the insert-or-replace statement for SmsThreadMatrixRoomRelation and binds an entity's
 * four fields to its placeholders.
 */
package app.bridge.store;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SmsThreadMatrixInserter extends EntityInsertionAdapter {
  public SmsThreadMatrixInserter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // A row clashing on a unique or primary key is replaced by the new one rather than making the
    // insert fail.
    return "INSERT OR REPLACE INTO `SmsThreadMatrixRoomRelation` (`room_id`,`thread_id`,`chat_guid`,`timestamp`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement,
      final Object value) {
    final SmsThreadMatrixRoomRelation entity = (SmsThreadMatrixRoomRelation) value;
    // Indices 1 to 4 follow the column list in createQuery(). Changing one without the other puts values in
    // the wrong columns.
    if (entity.roomId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.roomId);
    }
    // thread_id and timestamp come from primitives and are always bound as numbers; room_id and
    // chat_guid may be null and are then bound as SQL NULL.
    statement.bindLong(2, entity.threadId);
    if (entity.chatGuid == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.chatGuid);
    }
    statement.bindLong(4, entity.timestamp);
  }
}
