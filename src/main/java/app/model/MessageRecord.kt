package app.model

import io.realm.RealmObject

/**
 * Open with all-default fields so Realm gets a no-argument constructor.
 */
open class MessageRecord(
    open var label: String? = null,
    open var note: String? = null,
    open var tag: String? = null,
    open var timestamp: Long? = null,
    open var extra: String? = null,
) : RealmObject()
