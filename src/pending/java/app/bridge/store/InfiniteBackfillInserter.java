package app.bridge.store;

import androidx.room.RoomDatabase;

import app.data.bridge.g_2;
import v5.f_2;

public final class InfiniteBackfillInserter extends g_2 {
  public InfiniteBackfillInserter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String b() {
    // A conflicting row is replaced, so re-inserting an entry updates its counts and flags in
    // place.
    return "INSERT OR REPLACE INTO `InfiniteBackfillChatEntry` (`thread_id`,`oldest_bridged_message`,`count`,`bridged_count`,`backfill_finished`,`newest_message_date`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void d(final f_2 statement,
      final Object value) {
    final InfiniteBackfillChatEntry entity = (InfiniteBackfillChatEntry) value;
    statement.M0(1, entity.threadId);
    if (entity.oldestBridgedMessage == null) {
      statement.a1(2);
    } else {
      statement.C0(2, entity.oldestBridgedMessage);
    }
    statement.M0(3, entity.count);
    statement.M0(4, entity.bridgedCount);
    // backfillFinished is stored as 1 or 0. An entry saved with true drops out of getAll, which
    // selects only backfill_finished = 0.
    final int backfillFinishedInt = entity.backfillFinished ? 1 : 0;
    statement.M0(5, backfillFinishedInt);
    statement.M0(6, entity.newestMessageDate);
  }
}
