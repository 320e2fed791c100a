// Stand-in for the Seshat message search database, a native library that is not on Maven Central: one
// in-memory store per folder (opened by get, kept until delete), holding the crawler's checkpoints and the
// indexed events' sources; its figures are counted from what it holds. Nothing survives the process.
package com.fenlavel.android_seshat.database

import com.fenlavel.android_seshat.event.CrawlerCheckpoint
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
            if (!File(path).isDirectory) return Error(DatabaseError(1, "No such folder: $path"))
            return Success(synchronized(open) { open.getOrPut(path) { Database(path) } })
        }
    }
}

data class DatabaseStats(val size: ULong, val eventCount: ULong)

data class DatabaseError(val code: Int, val message: String)
