/*
 * Holds one WorkerThread, named SyncThread in SYNC mode, for shared use.
 */
package app.threading

import app.workers.WorkerThread

object SyncThreadHolder {

    val syncThread = WorkerThread("SyncThread", WorkerThread.Mode.SYNC)
}
