/*
 * Builds the insert-or-replace statement for InfiniteBackfillChatEntry, and bind() fills its six
 * placeholders in the column order given by createQuery().
 */
package app.bridge.store;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InfiniteBackfillInserter extends EntityInsertionAdapter {
  public InfiniteBackfillInserter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // A clash on a unique or primary key replaces the old row, so updated progress for an existing
    // entry is written over it.
    return "INSERT OR REPLACE INTO `InfiniteBackfillChatEntry` (`thread_id`,`oldest_bridged_message`,`count`,`bridged_count`,`backfill_finished`,`newest_message_date`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement,
      final Object value) {
    final InfiniteBackfillChatEntry entity = (InfiniteBackfillChatEntry) value;
    statement.bindLong(1, entity.threadId);
    // Only oldest_bridged_message can be null; the other five values come from primitives and are
    // bound as integers.
    if (entity.oldestBridgedMessage == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.oldestBridgedMessage);
    }
    statement.bindLong(3, entity.count);
    statement.bindLong(4, entity.bridgedCount);
    // Stored as 1 or 0; getAll() keeps rows where this is 0.
    final int backfillFinishedInt = entity.backfillFinished ? 1 : 0;
    statement.bindLong(5, backfillFinishedInt);
    statement.bindLong(6, entity.newestMessageDate);
  }
}
