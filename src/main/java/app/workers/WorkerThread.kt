package app.workers

/**
 * A named thread of the SDK's own, with the kind of work it runs.
 */
class WorkerThread(name: String, val mode: Mode) : Thread(name) {
    enum class Mode { SYNC }
}
