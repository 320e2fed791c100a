/*
 * Keeps per-thread backfill progress; InfiniteBackfillStateProvider maps observeAll's flow into
 * BackfillState lists.
 */
package app.bridge.store;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface InfiniteBackfillDao {
    void insert(InfiniteBackfillChatEntry infiniteBackfillChatEntry);

    void clear();

    List<InfiniteBackfillChatEntry> getAll();

    Flow<List<InfiniteBackfillChatEntry>> observeAll();
}
