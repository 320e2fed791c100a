/*
 * Holds the reusable statement that deletes every row from infinitebackfillchatentry;
 * InfiniteBackfillDaoImpl acquires and releases it around each clear().
 */
package app.bridge.store;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class InfiniteBackfillClearer  extends SharedSQLiteStatement {
  public InfiniteBackfillClearer(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM infinitebackfillchatentry";
    return query;
  }
}
