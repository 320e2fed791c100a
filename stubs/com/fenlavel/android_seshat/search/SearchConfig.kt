// Stand-in for the Seshat library's search types (see database/Database.kt): what a search asks for, and the
// page of indexed events it finds with the token of the next page.
package com.fenlavel.android_seshat.search

data class SearchConfig(
    val limit: Int,
    val beforeLimit: Int,
    val afterLimit: Int,
    val orderByRecency: Boolean,
    val roomId: String?,
    val nextBatch: String? = null,
)

data class SearchResult(val eventSource: String)

data class SearchBatch(val results: List<SearchResult>, val nextBatch: String?)
