package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * The unsent draft of a room's composer.
 */
open class DraftEntity(
        open var content: String = "",
        open var draftMode: String = "",
        open var linkedEventId: String = ""
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
