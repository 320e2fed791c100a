/*
 * Declares acquiring a permit, which may suspend, and releasing one without suspending.
 */
package app.sync2

interface SemaphorePermit {
    suspend fun acquireSuspending()
    fun release()
}
