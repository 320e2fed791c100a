package app.model

import io.realm.RealmObject

/**
 * Defaults give Realm its no-argument constructor; enabled may be null.
 */
open class FlagRecord(
    open var text: String? = null,
    open var enabled: Boolean? = null,
) : RealmObject()
