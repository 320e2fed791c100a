package app.bridge.store;

import androidx.room.RoomDatabase;

import app.data.bridge.g_2;
import v5.f_2;

public final class SmsThreadMatrixInserter extends g_2 {
  public SmsThreadMatrixInserter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String b() {
    // With INSERT OR REPLACE, a row that conflicts on a unique key replaces the stored one instead
    // of failing the insert.
    return "INSERT OR REPLACE INTO `SmsThreadMatrixRoomRelation` (`room_id`,`thread_id`,`chat_guid`,`timestamp`) VALUES (?,?,?,?)";
  }

  @Override
  public void d(final f_2 statement,
      final Object value) {
    final SmsThreadMatrixRoomRelation entity = (SmsThreadMatrixRoomRelation) value;
    // Indices 1 to 4 follow the column list in b(). Changing one without the other puts values in
    // the wrong columns.
    if (entity.roomId == null) {
      statement.a1(1);
    } else {
      statement.C0(1, entity.roomId);
    }
    statement.M0(2, entity.threadId);
    if (entity.chatGuid == null) {
      statement.a1(3);
    } else {
      statement.C0(3, entity.chatGuid);
    }
    statement.M0(4, entity.timestamp);
  }
}
