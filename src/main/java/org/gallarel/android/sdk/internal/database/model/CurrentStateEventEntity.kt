package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.internal.RealmObjectProxy

/**
 * The state event of a room now in force for a type and state key, with the stored event it is.
 */
open class CurrentStateEventEntity(
        open var eventId: String = "",
        open var root: EventEntity? = null,
        @Index open var roomId: String = "",
        @Index open var type: String = "",
        @Index open var stateKey: String = ""
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
