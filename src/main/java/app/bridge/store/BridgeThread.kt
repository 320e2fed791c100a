package app.bridge.store

import android.net.Uri

/**
 * A conversation thread of the phone's SMS/MMS store with its recipients, keyed by their canonical
 * address ids.
 */
data class BridgeThread(
    val id: Long,
    val recipients: Map<Long, Recipient>,
    /** The text of the thread's last message (the store's snippet), as the inbox shows it. */
    val guid: String = "",
    /** When the thread's last message came, in milliseconds. */
    val timestamp: Long = 0,
    /** Whether the thread has messages the user has not read. */
    val unread: Boolean = false,
) {
    /**
     * One party of the thread; [name] and the photo [uri] are the phone contact's when contacts
     * were looked up. [index] is the recipient's place in the thread's list.
     */
    data class Recipient(val address: String?, val name: String?, val uri: Uri? = null, val index: Int? = null)

    /** The id the bridge knows the thread's chat by: the thread id, as in each message's chat_guid. */
    fun getLocalId(): String = id.toString()

    /** The name the thread is shown under: its recipients' names, or addresses, joined. */
    fun roomId(): String = recipients.values.mapNotNull { it.name ?: it.address }.joinToString(", ")
}
