package app.model

import io.realm.RealmObject

/**
 * Open with all-default fields so Realm gets a no-argument constructor.
 */
open class MessageRecord(
    var label: String? = null,
    var note: String? = null,
    var tag: String? = null,
    var timestamp: Long? = null,
    var extra: String? = null,
) : RealmObject()
