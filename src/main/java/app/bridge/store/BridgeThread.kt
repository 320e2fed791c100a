package app.bridge.store

/**
 * A conversation thread of the phone's SMS/MMS store with its recipients, keyed by their canonical
 * address ids.
 */
data class BridgeThread(
    val id: Long,
    val recipients: Map<Long, Recipient>,
) {
    /** One party of the thread; [name] is the phone contact's name when contacts were looked up. */
    data class Recipient(val address: String?, val name: String?)

    /** The id the bridge knows the thread's chat by: the thread id, as in each message's chat_guid. */
    fun getLocalId(): String = id.toString()
}
