/*
 * Holds one shared logger tag for sync tasks, grouped under LoggerTag.SYNC.
 */
package app.sync

import app.logger.LoggerTag

internal object SyncTaskNames {
    val TAG = LoggerTag("SyncTask", LoggerTag.SYNC)
}
