/*
 * Bundles five mutable, insertion-ordered collections of untyped elements.
 */
package app.sync

class SyncBuffers {
    val events = ArrayList<Any>()
    val roomBuffers = LinkedHashMap<Any, Any>()
    val seenIds = LinkedHashSet<Any>()
    val pendingRooms = ArrayList<Any>()
    val pendingIds = LinkedHashSet<Any>()
}
