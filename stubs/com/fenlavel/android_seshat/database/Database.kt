// Stand-in for the Seshat message search database, a native library that is not on Maven Central: one
// in-memory store per folder (opened by get, kept until delete), holding the crawler's checkpoints and the
// indexed events' sources; its figures are counted from what it holds, and a search matches every word of
// the term in the events' text. Nothing survives the process.
package com.fenlavel.android_seshat.database

import com.fenlavel.android_seshat.event.CrawlerCheckpoint
import com.fenlavel.android_seshat.event.Event
import com.fenlavel.android_seshat.search.SearchBatch
import com.fenlavel.android_seshat.search.SearchConfig
import com.fenlavel.android_seshat.search.SearchResult
import com.fenlavel.android_seshat.util.Error
import com.fenlavel.android_seshat.util.Result
import com.fenlavel.android_seshat.util.Success
import java.io.File

class Database private constructor(private val path: String) {

    private val checkpoints = mutableListOf<CrawlerCheckpoint>()
    private val eventSources = mutableListOf<String>()
    private var deleted = false

    val stats: DatabaseStats
        @Synchronized get() {
            check(!deleted) { "Database $path was deleted" }
            return DatabaseStats(eventSources.sumOf { it.length.toULong() }, eventSources.size.toULong())
        }

    @Synchronized
    fun loadCheckpoints(): List<CrawlerCheckpoint> {
        check(!deleted) { "Database $path was deleted" }
        return checkpoints.toList()
    }

    /**
     * The indexed events whose text holds every word of [term] (case ignored), newest first when the config
     * orders by recency, a page of [SearchConfig.limit] from the offset that [SearchConfig.nextBatch] carries.
     */
    @Synchronized
    fun search(term: String, config: SearchConfig): Result<SearchBatch, DatabaseError> {
        if (deleted) return Error(DatabaseError(2, "Closed", "Database $path was deleted"))
        val words = term.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val matches = eventSources.mapNotNull { source -> (Event.eventFromSource(source) as? Success)?.value?.let { source to it } }
                .filter { (_, event) -> config.roomId == null || event.roomId == config.roomId }
                .filter { (_, event) -> words.all { event.contentValue.lowercase().contains(it) } }
                .let { found -> if (config.orderByRecency) found.sortedByDescending { it.second.serverTs } else found }
        val from = config.nextBatch?.toIntOrNull() ?: 0
        val page = matches.drop(from).take(config.limit)
        val next = (from + page.size).takeIf { it < matches.size }?.toString()
        return Success(SearchBatch(page.map { SearchResult(it.first) }, next))
    }

    /** Closes the database and removes its folder; a second delete throws, as on a closed database. */
    @Synchronized
    fun delete() {
        check(!deleted) { "Database $path was deleted" }
        deleted = true
        synchronized(open) { open.remove(path) }
        File(path).deleteRecursively()
    }

    companion object {
        private val open = HashMap<String, Database>()

        fun get(path: String): Result<Database, DatabaseError> {
            if (!File(path).isDirectory) return Error(DatabaseError(1, "NoFolder", "No such folder: $path"))
            return Success(synchronized(open) { open.getOrPut(path) { Database(path) } })
        }
    }
}

data class DatabaseStats(val size: ULong, val eventCount: ULong)

data class DatabaseError(val code: Int, val name: String, val message: String)
