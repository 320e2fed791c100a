/*
 * Crawler state carrying the room being indexed, its optional name, and database stats.
 */
package app.search2

data class Indexing(
    val currentIndexingRoomId: String,
    val currentIndexingRoomName: String?,
    val stats: ExtendedDatabaseStats,
) : SearchCrawlerState
