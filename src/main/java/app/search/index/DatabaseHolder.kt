package app.search.index

import com.fenlavel.android_seshat.database.Database
import com.fenlavel.android_seshat.util.Error
import com.fenlavel.android_seshat.util.Success
import timber.log.Timber
import java.io.File

/**
 * Class responsible to provide the database
 */
class DatabaseHolder(private val baseDir: String) {
    /**
     * Synchronized so that concurrent first calls cannot each open their own Database for the same
     * folder. Setting it to null drops the open database, so the next read opens it again.
     */
    var database: Database? = null
      @Synchronized get() {
        val storeFolderName = "seshat"
        val rootFolderPath = baseDir + File.separator + storeFolderName
        val rootFolder = File(rootFolderPath)
        // An existing folder skips mkdirs; otherwise the result of mkdirs decides whether we
        // continue.
        val rootFolderCreated = rootFolder.exists().takeIf { it } ?: rootFolder.mkdirs()
        if (!rootFolderCreated) {
            Timber.e("DatabaseHolder Error: Couldn't open the $rootFolderPath folder in this device")
            return null
        }

        val folderName = rootFolder.path
        return field ?: when (val newDatabase = Database.get(folderName)) {
            is Success -> {
                newDatabase.value
            }
            is Error -> {
                Timber.e("DatabaseHolder Error: Couldn't create database! Code:${newDatabase.reason.code} Message:${newDatabase.reason.message}")
                null
            }
        }.also {
            // A failed open caches null, so the next call tries Database.get again.
            field = it
        }
    }
}
