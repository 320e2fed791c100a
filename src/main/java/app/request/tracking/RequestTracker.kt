/*
 * Tracks pending requests by local ID and room ID; the lookup locks the list itself, so writers to
 * pending must lock it too.
 */
package app.request.tracking

class RequestTracker {

    data class Request(val localId: String, val roomId: String)

    val pending = ArrayList<Request>()

    fun hasPending(localId: String, roomId: String): Boolean {
        synchronized(pending) {
            return pending.any { it.localId == localId && it.roomId == roomId }
        }
    }
}
