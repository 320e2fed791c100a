/*
 * Declares a reset callback and suspending cancellation of requests named by strings.
 */
package app.keybackup

interface KeyRequestListener {
    fun onReset()

    suspend fun cancelRequests(indicator: List<String>)
}
