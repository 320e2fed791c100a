package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * The unsent draft of the composer of the room [roomId].
 */
open class DraftEntity(
        open var content: String = "",
        open var draftMode: String = "",
        open var linkedEventId: String = "",
        open var roomId: String = ""
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
