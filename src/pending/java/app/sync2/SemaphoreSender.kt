package app.sync2

interface SemaphoreSender {
    suspend fun sendSuspending(element: Any?)
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun complete(element: Any?)
}
