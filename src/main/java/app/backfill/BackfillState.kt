package app.backfill

/** How far the history of one SMS chat has been bridged: [syncedCount] of its [totalCount] messages. */
data class BackfillState(val totalCount: Long, val syncedCount: Long)
