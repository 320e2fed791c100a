package app.model

import io.realm.RealmObject

/**
 * Defaults give Realm its no-argument constructor; enabled may be null.
 */
open class FlagRecord(
    var text: String? = null,
    var enabled: Boolean? = null,
) : RealmObject()
