/*
 * Holds one thread's backfill record, which InfiniteBackfillDao stores and lists.
 */
package app.bridge.store;

/**
 * Progress of bridging the history of one SMS thread.
 */
public final class InfiniteBackfillChatEntry {
    public final long threadId;
    public final String oldestBridgedMessage;
    /**
     * Read as BackfillState's totalCount and syncedCount: an entry with count 120 and bridgedCount
     * 45 shows 45 of 120 messages bridged.
     */
    public final long count;
    public final long bridgedCount;
    public final boolean backfillFinished;
    public final long newestMessageDate;

    public InfiniteBackfillChatEntry(long threadId, String oldestBridgedMessage, long count, long bridgedCount,
            boolean backfillFinished, long newestMessageDate) {
        this.threadId = threadId;
        this.oldestBridgedMessage = oldestBridgedMessage;
        this.count = count;
        this.bridgedCount = bridgedCount;
        this.backfillFinished = backfillFinished;
        this.newestMessageDate = newestMessageDate;
    }
}
