package org.gallarel.android.sdk.api.session.search

/**
 * Searches the messages of a room on the server.
 */
interface SearchDataSource {
    /** A page of the room's events whose text holds [searchTerm], from the page token [nextBatch] (the first page when null). */
    suspend fun search(searchTerm: String, roomId: String, nextBatch: String?): SearchResults
}
