package app.bridge.store;

import androidx.room.RoomDatabase;

import app.data.bridge.q_2;

public final class InfiniteBackfillClearer  extends q_2 {
  public InfiniteBackfillClearer(RoomDatabase db) {
    super(db);
  }

  @Override
  public String b() {
    // There is no WHERE clause, so every entry is removed, finished or not.
    final String query = "DELETE FROM infinitebackfillchatentry";
    return query;
  }
}
